/*
 * Hosts two lazily loaded XYSelectedAndNewFragment pages, built with types 1 and 2 for the
 * intent's pageType, in a pager under a tab strip inside a collapsing app bar. onCreate calls
 * initView, which sets up the toolbar, the app bar state machine, the pages and their custom tab
 * labels. The tab listener restyles those labels on selection. publish checks for a login token
 * and then opens a single-pick photo gallery through galleryLauncher. The launcher callback
 * enforces a size limit in megabytes and forwards the chosen file's path to PublishWorkActivity.
 */
package com.ixvivio.community.activity.xingye

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.PublishWorkActivity
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityXingyePhotographyBinding
import com.ixvivio.community.fragment.xingye.XYSelectedAndNewFragment
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.view.adapter.SimpleFragmentStateAdapter
import com.ixvivio.community.view.widget.CollapsingToolbarLayoutState
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import com.ixvivio.seestar.arch.BaseActivity
import java.io.File
import kotlin.math.abs
import skin.support.widget.SkinCompatTextView

/**
 * Purpose  行业mainActivity
 */

class XingyePhotograpyActivity : BaseActivity() {
    private val TAG = XingyePhotograpyActivity::class.java.simpleName
    private var tImage: String? = null
    private var coverImage: String? = null
    /**
     * Read once on first access; a missing extra becomes an empty string, which is then passed
     * unchanged to both fragments.
     */
    val pageType by lazy {
        intent.getStringExtra("pageType") ?: ""
    }


    val pageTitle by lazy {
        intent.getStringExtra("pageTitle") ?: ""
    }


    /**
     * Lifecycle provider bound to this activity, handed to the view model together with the
     * activity.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val vm: BaseSetVm by lazy {
        BaseSetVm(rxLife, this)

    }

    private val tabNames = arrayListOf<String>()
    /**
     * The selected tab gets a bold label at full opacity and unselected tabs a normal label at 0.8
     * alpha, both white at the sp_15 size; the cast relies on the customView being the
     * SkinCompatTextView set by addTabView.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                it.customView?.apply {
                    val tv = this as SkinCompatTextView
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@XingyePhotograpyActivity.resources.getDimension(R.dimen.sp_15)
                    )
                    tv.alpha = 1f
                    tv.setTextColorRes(R.color.white)


                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
            //网络监听
            if (NetStatusWatcherCompact.getNetType() == 0) {
                ToastUtils.show(getString(R.string.com_net))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                it.customView?.apply {
                    val tv = this as SkinCompatTextView
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@XingyePhotograpyActivity.resources.getDimension(R.dimen.sp_15)
                    )
                    tv.alpha = 0.8f
                    tv.setTextColorRes(R.color.white)
                    tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }

    /**
     * Kept in step with tabNames: index 0 holds type 1 and index 1 holds type 2, and the mediator
     * and addTabView read both lists by the same position.
     */
    private val fragmentList = arrayListOf<BaseLazyLoadFragment>()


    /**
     * Observable flag exposed to data binding through binding.ac; nothing in this class changes
     * it.
     */
    var haveBg = ObservableBoolean(false)

    /**
     * Last state seen by the offset listener, compared before each transition so the status bar
     * call runs only when the state actually changes.
     */
    private var appBarLayoutState = CollapsingToolbarLayoutState.EXPANED

    val binding by lazy {
        ActivityXingyePhotographyBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Exposes this activity to the layout's binding variable.
        binding.ac = this
        initView()
        PLog.e("获取的当前类型id" + pageType)
        // Starts with dark status bar mode off, matching the expanded header; the offset listener
        // sets it the same way again when the bar re-expands.
        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "onResume")
        binding.tabLayout.apply {
            // Re-applies the skin to every custom tab label on resume; an index with no tab gives
            // null from getTabAt and is skipped by the safe call.
            for (i in 0..tabCount) {
                getTabAt(i)?.customView?.let {
                    val tv = it as SkinCompatTextView

                    tv.applySkin()
                }
            }
        }
    }


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultCallback(object :
            GalleryListener {
            override fun onGalleryResource(item: ScanEntity, vararg data: Any?) {
                var fileUrl = item.uri
                // Resolves the picked content URI to a file path; if no file exists there, the
                // pick is ignored without any message.
                val nowPhoto = FileUtil.getPath(this@XingyePhotograpyActivity, fileUrl)
                val file = File(nowPhoto)
                if (file.exists()) {
                    //处理压缩文件
                    var size = 20
                    try {
                        // Limit in megabytes from the user settings; a missing value or any
                        // exception keeps 20, e.g. size 20 rejects files longer than 20,971,520
                        // bytes.
                        size = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt() ?: 20
                    } catch (e: Exception) {

                    }

                    if (file.length() > 1024 * 1024 * size) {
                        ToastUtils.show(
                            String.format(
                                getString(R.string.com_file_size_limmit),
                                size
                            )
                        )
                        return
                    }
                    // Only the absolute path is passed on, under the key Compress; the size check
                    // above is the only validation.
                    val it = Intent(this@XingyePhotograpyActivity, PublishWorkActivity::class.java)
                    it.putExtra("Compress", file.absolutePath)
                    this@XingyePhotograpyActivity.startActivity(it)
                }
            }
        }))

    /**
     * Without a token the user is sent to login instead of the gallery; the size read here only
     * fills the picker title, while the launcher callback enforces it.
     */
    fun publish() {
        val token = PreferenceHelper.getToken()
        if (token.isEmpty()) {
            StatusLogic.gotoLoginAc(this)
            return
        }
        val scanType = intArrayOf(1)
        var size = 20
        try {
            size = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt() ?: 20
        } catch (e: Exception) {

        }
        // Configured for one selection with no cropping, newest first, and the jpg suffix for
        // camera shots, with light or black theming chosen by isDarkMode.
        Gallery.newInstance(
            context = this,
            galleryLauncher = galleryLauncher,
            galleryBundle = GalleryTheme.themeGallery(
                activity = this,
                theme = if (isDarkMode()) Theme.BLACK else Theme.DEFAULT
            ).copy(
                scanType = scanType
            ).copy(
                scanType = scanType,
                scanSort = "DESC",
                radio = true,
                crop = false,
                cameraNameSuffix = "jpg",
                cameraText = getString(R.string.com_take_photo)
            ),
            materialGalleryBundle = GalleryTheme.themeGalleryArgs(
                activity = this,
                theme = if (isDarkMode()) Theme.BLACK else Theme.DEFAULT
            ).copy(
                title = String.format(getString(R.string.com_picture_pick_size), size.toString())
            ),
            target = MaterialGalleryActivity::class.java
        )
    }

    private fun initView() {
        // Moves the toolbar down by the status bar height so it sits below the status bar.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        binding.toolBar.layoutParams = (binding.toolBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = statusBarHeight
        }
        binding.toolBar.setNavigationOnClickListener { finish() }
        // An offset of 0 means expanded, an absolute offset at or beyond totalScrollRange means
        // collapsed, and anything else is intermediate. Dark status bar mode is set off only on
        // entering expanded or on leaving collapsed: collapsing fully and then scrolling back 10px
        // triggers it once.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    if (appBarLayoutState != CollapsingToolbarLayoutState.EXPANED) {
                        appBarLayoutState = CollapsingToolbarLayoutState.EXPANED
                        PLog.e("展开" + binding.imageView.height +"\n"+ binding.appBarLayout.height)
                        BarUtils.setStatusBarLightMode(this@XingyePhotograpyActivity, false)
                    }
                } else if (abs(verticalOffset) >= binding.appBarLayout.totalScrollRange) {
                    if (appBarLayoutState != CollapsingToolbarLayoutState.COLLAPSED) {
                        //折叠状态
                        appBarLayoutState = CollapsingToolbarLayoutState.COLLAPSED
                    }
                } else {
                    if (appBarLayoutState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (appBarLayoutState == CollapsingToolbarLayoutState.COLLAPSED) {
                            PLog.e("其他")
                            BarUtils.setStatusBarLightMode(this@XingyePhotograpyActivity, false)
                        }
                        appBarLayoutState = CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                }
            }

        })

        // Each fragment is added together with its tab title, so both lists grow in the same
        // order.
        fragmentList.add(
            XYSelectedAndNewFragment.newInstance(
                1, pageType
            )
        )
        tabNames.add(getString(R.string.com_home_today_highlights))
        fragmentList.add(
            XYSelectedAndNewFragment.newInstance(
                2, pageType
            )
        )
        tabNames.add(getString(R.string.com_home_today_highlights_new))

        binding.viewPage.adapter =
            SimpleFragmentStateAdapter(this, fragmentList)
        // The mediator sets each tab's text, and attach creates the tabs; addTabView must run
        // after this, otherwise getTabAt returns null.
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { t, p ->
            t.text = tabNames[p]
        }.attach()

        for (i in tabNames.indices) {
            addTabView(i)
        }
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        //not logged in: go to login
        val token = PreferenceHelper.getToken()
        // Runs after all setup, so the pages exist even when login opens; the return only ends
        // initView.
        if (token.isEmpty()) {
            StatusLogic.gotoLoginAc(this)
            return
        }
    }

    /**
     * 动态添加对于的tabview
     */
    private fun addTabView(position: Int, i: Int = 0) {
        // Replaces the tab content with a skinnable label. Position i (default 0, the first tab)
        // gets the selected style and the others the unselected one, because adding the listener
        // does not restyle the tab that is already selected. Going through onTabSelected also runs
        // its network check, so the first tab can show the toast at startup.
        val t = binding.tabLayout.getTabAt(position)
        val view = SkinCompatTextView(this).apply {
            text = tabNames[position]
            gravity = Gravity.CENTER
        }
        t?.customView = view
        if (position == i) {
            onTabSelectedListener.onTabSelected(t)
        } else {
            onTabSelectedListener.onTabUnselected(t)
        }
    }
}
