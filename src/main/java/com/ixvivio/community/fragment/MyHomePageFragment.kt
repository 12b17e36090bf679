/*
 * Shows the signed-in user's own profile page: a header with avatar, nickname, signature, cover
 * image and counts, plus a three-tab pager of the user's works. homeDetail fetches the profile on
 * every resume and whenever EventBus delivers type 202 or 205, and each successful fetch flows
 * through refreshView into the views and into the application-wide user. Avatar and cover changes
 * go through galleryLauncher: the picked file is size-checked, compressed off the main thread,
 * shown, then uploaded as multipart form data, and a successful upload posts a 205 event that
 * triggers a fresh fetch. The binding is valid only between onCreateView and onDestroyView, and
 * tabs, pager and click handlers exist only after initView has run on first visibility.
 */
package com.ixvivio.community.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.baselibrary.bean.Data
import com.ixvivio.baselibrary.util.ConsParam
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.ComTitleWebNativeActivity
import com.ixvivio.community.activity.FollowNewActivity
import com.ixvivio.community.activity.MessageActivity
import com.ixvivio.community.activity.NewMainActivity
import com.ixvivio.community.activity.SettingActivity
import com.ixvivio.community.activity.device.DeviceManagerActivity
import com.ixvivio.community.activity.mark.StarSpotMyActivity
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.FragmentMyHomePage1Binding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.adapter.SimpleFragmentStateAdapter
import com.ixvivio.community.vm.UsetInfoMessageModel
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import com.ixvivio.umenglib.UmengApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.widget.SkinCompatTextView
import top.zibin.luban.Luban
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Builds its views lazily: pager, tabs and click handlers are set up in initView on first
 * visibility, while the profile is fetched again on every resume.
 */
class MyHomePageFragment : BaseLazyLoadFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MyHomePageFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Assigned on first visibility by casting the host activity, so the host must be a
     * NewMainActivity or the cast throws ClassCastException.
     */
    private var parentActivity: NewMainActivity? = null

    /**
     * Backing field for binding, non-null only between onCreateView and onDestroyView; reading
     * binding outside that window makes the !! throw.
     */
    private var _binding: FragmentMyHomePage1Binding? = null
    /**
     * Path of the avatar image waiting for upload, read by uploadHeader; it is first set to the
     * cropped file and then replaced by the compressed copy.
     */
    private var coverImage: String? = null
    /**
     * Path of the cover image waiting for upload, read by updateBigImg; like coverImage, it holds
     * the raw file first and the compressed copy afterwards.
     */
    private var tImage: String? = null
    private val binding get() = _binding!!

    private val TAG: String = MyHomePageFragment::class.java.getSimpleName();

    /**
     * Public so the layout can reach it through binding.vm; this class reads its counts, names and
     * feedBackNum for sharing, dialogs and feedback.
     */
    val usetInfoVM: UsetInfoMessageModel by lazy { UsetInfoMessageModel(this) }

    /**
     * Lazy, so it is created on first use; the compression streams below compose with it and are
     * disposed at this fragment's ON_DESTROY.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached; every network request
     * in this class goes through vm.setData, and the view model is built with rxLife.
     */
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife, requireContext()) }
    /**
     * tabNames and fragmentList are filled in pairs in initView, so index n of one always belongs
     * to index n of the other.
     */
    private val tabNames = arrayListOf<String>()
    private val fragmentList = arrayListOf<BaseLazyLoadFragment>()


    /**
     * Starts false and is only ever set to true here: when the fetched user has no cover URL, or
     * after a newly picked cover has been shown.
     */
    var haveBg = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentMyHomePage1Binding.inflate(inflater, container, false)
        // Gives layout expressions access to the view model and, as ac, to this fragment and its
        // public methods.
        binding.vm = usetInfoVM
        binding.ac = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so each view instance registers exactly
        // once and events arrive only while a view exists.
        EventBus.getDefault().register(this)

    }

    override fun onDestroyView() {
        // Unregisters before the binding is cleared, so a late event cannot reach refreshView
        // while the binding is null.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        _binding = null
    }

    /**
     * Delivered on the main thread because the handler ends up touching views through refreshView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        // Types 202 and 205 both trigger a fresh profile fetch, and every other type is ignored.
        // This fragment posts 205 itself after a successful upload, so its own uploads loop back
        // into a refresh.
        when (event.eventType) {
            202 -> {
                homeDetail()
            }

            205 -> {
                homeDetail()
            }

            else -> {}
        }
    }

    override fun onFragmentFirstVisible() {
        // Cast before initView runs; it throws if the fragment is hosted by any activity other
        // than NewMainActivity.
        parentActivity = requireActivity() as NewMainActivity

        super.onFragmentFirstVisible()
        // Setup is deferred to first visibility instead of onViewCreated, so tabs and listeners
        // are created only when the page is actually shown.
        initView()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "onResume")
        // Refetches the profile on every resume, so counts changed on other screens are shown when
        // the user returns.
        homeDetail()
        // Reapplies the skin to each tab's custom text view, so a theme change made while away is
        // picked up. getTabAt returns null for an index past the last tab, and the ?. then skips
        // it; with three tabs, i runs 0 to 3 and index 3 is skipped.
        binding.tabLayout.apply {
            var i = 0
            val size = tabCount

            while (i <= size) {
                val j = 1 + i
                getTabAt(i)?.customView?.let {
                    (it as SkinCompatTextView).applySkin()
                }
                i = j
            }
        }

    }

    override fun onFragmentResume() {

        super.onFragmentResume()
        // Turns status-bar light mode off each time this page becomes visible, since other pages
        // may have changed it.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        // Chooses the night or day background for the tab strip on each visible resume, so it
        // follows a mode change made elsewhere.
        if (UiUtils.isDarkMode(requireContext())) {
            binding.tabLayout.setBackgroundResource(R.drawable.mine_two_top_display_bg_night)
        } else {
            binding.tabLayout.setBackgroundResource(R.drawable.mine_two_top_display_bg)
        }
    }

    private fun initView() {
        binding.toolBar.apply {
            // Pushes the toolbar down by the status-bar height so its content does not sit under
            // the status bar.
            val statusHeight = BarUtils.getStatusBarHeight()
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = statusHeight
            }
        }
        binding.layoutSpot.setOnClickListener {
            startActivity(Intent(requireActivity(), StarSpotMyActivity::class.java).apply {
                // Passes the signed-in user's id, so the opened screen shows this user's own data;
                // the device entry below does the same.
                putExtra("page_user_id", PreferenceHelper.getUserId())
            })

        }

        binding.layoutDevice.setOnClickListener {
            startActivity(Intent(requireActivity(), DeviceManagerActivity::class.java).apply {
                putExtra("page_user_id", PreferenceHelper.getUserId())
            })
        }
        binding.btnMenu.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        binding.btnShare.setOnClickListener {
            // A null or empty token fails this check (null?.isEmpty() is null, which is not
            // false), so the user is sent to login instead of the share sheet.
            if (PreferenceHelper.getToken()?.isEmpty() == false) {
                val context = context ?: return@setOnClickListener
                // The callback gets the chosen option index: 0, 1 and 2 share a web card, and any
                // other index copies the share link to the clipboard.
                UiUtils.popAndShareWeb(context, true) {
                    when (it) {
                        0, 1, 2 -> {
                            // The link carries counts formatted by UiUtils.getNum and a lang
                            // value: "zh" when AppUtil reports a Chinese environment, otherwise
                            // "en".
                            val url =
                                "https://api.community.example/share?Images=${UiUtils.getNum(AppApplication.getInstance().user_2?.threadCount ?: 0)}&followers=${UiUtils.getNum(usetInfoVM.fansCount.get())}&lang=" + if (!AppUtil.isChineseEnv(this@MyHomePageFragment.context)) "en" else "zh"
                            val share = UMWeb(url)
                            // The title uses the display name picked by getUserNameDefault from
                            // nickname and username; both observables are forced with !!, so they
                            // must already be set when sharing starts.
                            share.title = String.format(
                                requireContext().getString(R.string.com_share_mine),
                                usetInfoVM.getUserNameDefault(usetInfoVM.userNickname.get()!!, usetInfoVM.username.get()!!)
                            )
                            share.setThumb(UMImage(this@MyHomePageFragment.context, R.drawable.ic_air_icon))
                            share.description =
                                String.format(requireContext().getString(R.string.com_share_images), UiUtils.getNum(AppApplication.getInstance().user_2?.threadCount ?: 0)) + String.format(
                                    requireContext().getString(R.string.com_share_followers), UiUtils.getNum(usetInfoVM.fansCount.get())
                                )
                            // Maps index 0 to WEIXIN, 1 to WEIXIN_CIRCLE and 2 to FACEBOOK; the
                            // outer branch only admits 0 to 2, so the else case is not reached
                            // from here.
                            val media = when (it) {
                                0 -> {
                                    SHARE_MEDIA.WEIXIN
                                }

                                1 -> {
                                    SHARE_MEDIA.WEIXIN_CIRCLE
                                }

                                2 -> {
                                    SHARE_MEDIA.FACEBOOK
                                }

                                else -> SHARE_MEDIA.WEIXIN
                            }
                            // The context is cast to Activity for the share call; a result shows
                            // the success toast and an error shows the failure toast.
                            UmengApi.shareWeb(this@MyHomePageFragment.context as Activity, media, share, object : UMShareListener {
                                override fun onStart(p0: SHARE_MEDIA?) {
                                }

                                override fun onResult(p0: SHARE_MEDIA?) {
                                    ToastUtils.show((this@MyHomePageFragment.context as Activity).getString(R.string.com_share_success))
                                }

                                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                    ToastUtils.show((this@MyHomePageFragment.context as Activity).getString(R.string.com_share_failed))
                                }

                                override fun onCancel(p0: SHARE_MEDIA?) {

                                }

                            })
                        }

                        else -> {
                            val url =
                                "https://api.community.example/share?Images=${UiUtils.getNum(AppApplication.getInstance().user_2?.threadCount ?: 0)}&followers=${UiUtils.getNum(usetInfoVM.fansCount.get())}&lang=" + if (!AppUtil.isChineseEnv(this@MyHomePageFragment.context)) "en" else "zh"
                            // Builds the same link text as the share branch and puts it on the
                            // clipboard under the label "Label", then confirms with a toast.
                            val plainLabel: ClipData = ClipData.newPlainText("Label", url)
                            (this@MyHomePageFragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                                plainLabel
                            )
                            ToastUtils.show(this@MyHomePageFragment.context?.getString(R.string.com_share_copy))
                        }
                    }
                }

            } else {
                // Not logged in, so the user is sent to the login screen instead of sharing.
                context?.let { it1 -> StatusLogic.gotoLoginAc(it1) }
            }

        }

        // fragment
        fragmentList.add(
            MyWorkFragment.newInstance(1)
        )
        // Each tab name is added right after its fragment, so tabNames[pos] labels
        // fragmentList[pos]; the three MyWorkFragment pages get 1, 3 and 4 as their argument.
        tabNames.add(getString(R.string.com_publish_work_edit_picture))
        fragmentList.add(
            MyWorkFragment.newInstance(3)
        )
        tabNames.add(getString(R.string.com_liked))
        fragmentList.add(
            MyWorkFragment.newInstance(4)
        )
        tabNames.add(getString(R.string.com_publish_work_edit_favourite))
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        binding.viewPage.adapter = SimpleFragmentStateAdapter(this, fragmentList)
        // attach creates one tab per page, which is why the custom tab views can only be added
        // after this call.
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, pos ->
            tab.text = tabNames[pos]
        }.attach()


        // Puts a custom text view on every tab and styles tab 0 as selected and the rest as
        // unselected, matching the pager's starting page.
        for (i in tabNames.indices) {
            addTabView(i, 0)
        }
        // Added after the initial styling, so that from now on only real selection changes restyle
        // the tabs.
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        // One single-click listener serves both the follow label and its number and opens the
        // follow list without a mode; the fans listener below adds mode_type "2" to the same
        // screen.
        val followClickListener = object : OnSingleClickListener() {

            override fun onClicked(v: View) {
                val intent = Intent(activity, FollowNewActivity::class.java)
                startActivity(intent)
            }
        }
        binding.guanzhu.setOnClickListener(followClickListener)
        binding.numberFollow.setOnClickListener(followClickListener)
        // The typeface is read from the app's assets; createFromAsset throws if that file is
        // missing.
        binding.numberFollow.typeface =
            Typeface.createFromAsset(context?.assets, "WeChatSansStd-Medium.otf")
        val fansClickListener = object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                val intent = Intent(activity, FollowNewActivity::class.java)
                intent.putExtra("mode_type", "2")
                startActivity(intent)
            }
        }
        binding.numberFans.setOnClickListener(fansClickListener)
        binding.numberFans.typeface =
            Typeface.createFromAsset(context?.assets, "WeChatSansStd-Medium.otf")
        binding.fengsi.setOnClickListener(fansClickListener)

        binding.numberZhan.typeface =
            Typeface.createFromAsset(context?.assets, "WeChatSansStd-Medium.otf")
        binding.btnMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                val intent = Intent(activity, MessageActivity::class.java)
                startActivity(intent)
            }

        })


        // When no token is stored at first view, the login screen is opened at once.
        if (PreferenceHelper.getToken().isEmpty()) {
            this.activity?.let { StatusLogic.gotoLoginAc(it) }
        }

        // Fills the header from the cached application user straight away, before homeDetail's
        // network result arrives.
        AppApplication.getInstance().user_2?.apply {
            refreshView(this)
        }
    }

    /**
     * Runs two independent requests: the user profile, only when a non-empty user id is stored,
     * and the unread feedback count, only when a token is stored.
     */
    private fun homeDetail() {
        val userId = PreferenceHelper.getUserId()
        if (userId != null && !userId.isEmpty()) {
            // The include list asks the server for related data along with the user; the first
            // element of the response body is taken as the current user.
            vm.setData(ApiClient.getInstance().jsonApiService.getUserInfo(
                userId,
                "liked,dialog,wechat,facebook,dialogRead,stargazingSpotsWantCount,deviceCount",
            ), { response ->
                if (response.isSuccessful) {
                    // A successful body is rendered and stored as the application user; first()
                    // needs a non-empty list.
                    response?.body()?.first()?.apply {
                        refreshView(this)
                        AppApplication.getInstance().setUser(this, true)
                    }
                }
            }, error = {
                it.printStackTrace()
            })
        }

        // The feedback count comes from a separate host. On a network error feedBackNum is set to
        // -1, which feedBack reads to show its dialog before opening the report page.
        if (!PreferenceHelper.getToken().isNullOrEmpty()) {
            // 获取反馈未读
            vm.setData(ApiClient.getInstance("https://api-bt.vendor.example").apiService.getFeedBackUnRead(0), {
                // The unread count is logged, posted to StatusLogic.feedBackNum with postValue,
                // and broadcast on HermesEventBus under BT_REPORT_NUM as a string.
                it.body()?.issueNotifications?.apply {
                    PLog.e("getFeedBackUnRead${count()}")
                    StatusLogic.feedBackNum.postValue(this.count())
                    HermesEventBus.getDefault().post(Data(ConsParam.BT_REPORT_NUM, count().toString()))
                }
                PLog.e("getFeedBackUnRead" + it.body()?.issueNotifications)
            }, error = {
                it.printStackTrace()
            }, ifNetError = {
                usetInfoVM.feedBackNum.set(-1)
            })

        }

    }

    /**
     * Renders a user into the header: the avatar goes into both the big and the small image view
     * with a day or night placeholder, the nickname into both name fields, the signature or a
     * fallback text, and the cover into imageView.
     */
    private fun refreshView(userModel: UserType) {
        val requestOptions = RequestOptions()
            .placeholder(if (UiUtils.isDarkMode(requireContext())) R.drawable.empty_user_night else R.drawable.empty_user)

        Glide.with(this)
            .load(userModel.avatarUrl)
            .apply(requestOptions)
            .into(binding.ivHeadPortraitBig)
        binding.ivHeadPortraitBig.isSelected = true
        binding.tvUserName.text = userModel.nickname
        // A null or empty signature falls back to the com_no_signature text.
        binding.tvPersonalSignature.text =
            if (!userModel.signature.isNullOrEmpty()) userModel.signature else getString(R.string.com_no_signature)

        PLog.e("用户头像urL" + userModel.avatarUrl)
        Glide.with(this)
            .load(userModel.avatarUrl)
            .apply(requestOptions)
            .into(binding.ivHeadPortraitSmall)
        binding.rvUserNameSmall.text = userModel.nickname

        val requestOptions2 = RequestOptions()
            .placeholder(R.drawable.com_my_cover_default_edit)

        Glide.with(this)
            .load(userModel.coverUrl)
            .apply(requestOptions2)
            .into(binding.imageView)

        // An empty or null cover URL sets haveBg to true; a non-empty URL leaves the flag as it
        // is, so it never returns to false.
        if (StringUtils.isEmpty(userModel.coverUrl)) {
            haveBg.set(true)
        }

    }

    /**
     * Shared by the TabLayout and addTabView; every tab's customView must be a SkinCompatTextView,
     * or the cast throws.
     */
    private val onTabSelectedListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    val view = this as SkinCompatTextView
                    // Both states use the same size and differ only in color and weight: red and
                    // bold when selected, level-3 text color and normal weight when not.
                    view.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@MyHomePageFragment.resources.getDimension(R.dimen.sp_15)
                    )
                    view.setTextColorRes(R.color.com_main_red)
                    view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
                // Shows the com_net toast on every selection while getNetType returns 0.
                if (NetStatusWatcherCompact.getNetType() == 0) {
                    ToastUtils.show(getString(R.string.com_net))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    val view = this as SkinCompatTextView
                    view.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@MyHomePageFragment.resources.getDimension(R.dimen.sp_15)
                    )
                    view.setTextColorRes(R.color.com_text_level_3)
                    view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {


            }
        }

    /**
     * The tab at index must already exist, so this runs after the mediator has attached; otherwise
     * getTabAt returns null and the new text view is never attached. Styling is applied by calling
     * the listener directly: with selectIndex 0, tab 0 becomes red and bold and the others normal.
     */
    private fun addTabView(index: Int, selectIndex: Int) {
        val tab = binding.tabLayout.getTabAt(index)
        val textview = SkinCompatTextView(requireActivity()).apply {
            text = tabNames[index]
            gravity = Gravity.CENTER
        }
        tab?.customView = textview
        if (index == selectIndex) {
            onTabSelectedListener.onTabSelected(tab)
        } else {
            onTabSelectedListener.onTabUnselected(tab)
        }

    }


    /**
     * Shows a confirm dialog with the displayed name and the liked count from the view model; both
     * button actions do nothing, and the popup is destroyed when dismissed.
     */
    fun gotoLiked() {
        XPopuptwo.Builder(context)
            .isViewMode(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .maxWidth(requireContext().resources.getDimensionPixelOffset(R.dimen.b_dp_250))
            .asConfirm(
                null, String.format(
                    getString(R.string.com_get_like),
                    binding.tvUserName.text,
                    usetInfoVM.likedCount.get()
                ),
                getString(R.string.com_cancel), getString(R.string.com_confirm),
                { }, { null }, false, R.layout.dialog_com_liked
            )
            .show()

    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created. Plain picks end in updateBigImg
     * (cover), and crop results end in uploadHeader (avatar).
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),

            GalleryResultCallback(object : GalleryListener {
                override fun onGalleryResource(scanEntity: ScanEntity, vararg params: Any?) {

                    // Resolves the content uri to a file path; if the file does not exist, nothing
                    // happens.
                    val file = File(FileUtil.getPath(requireContext(), scanEntity.uri))
                    if (file.exists()) {
                        // The size limit in megabytes comes from the user's settings and defaults
                        // to 20 when any part of the chain is null or toInt throws. With 20 the
                        // limit is 20 × 1,048,576 = 20,971,520 bytes, so a 25 MB file is rejected
                        // with a toast.
                        var num = 20
                        try {
                            num = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt()
                                ?: 20
                        } catch (e: Exception) {
                        }
                        if (file.length() > 1024 * 1024 * (num)) {
                            ToastUtils.show(String.format(getString(R.string.com_file_size_limmit), num))
                            return
                        }

                        // Holds the raw path first; the compressed path replaces it on the main
                        // thread before the upload.
                        tImage = file.absolutePath
                        // Compression runs on the io scheduler and the result arrives on the main
                        // thread; the stream is dropped at ON_DESTROY, so no upload starts after
                        // that.
                        Observable.just(file)
                            .map {
                                Luban.with(requireContext()).load(it).get()
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .subscribe({ read ->
                                tImage = read.first().absolutePath

                                // The new cover is shown before the upload, and haveBg is set; if
                                // the upload fails with a network error, the cached user is
                                // rendered again.
                                Glide.with(requireContext())
                                    .load(tImage ?: "")
                                    .into(binding.imageView)
                                haveBg.set(true)
                                updateBigImg()
                            }, { it.printStackTrace() })

                    }

                }

                // Crop results follow the same checks as plain picks, but the image becomes the
                // avatar and is sent by uploadHeader.
                override fun onGalleryCropResource(resourceUri: Uri, vararg params: Any?) {
                    val file = File(FileUtil.getPath(requireContext(), resourceUri))
                    if (file.exists()) {
                        var num = 20
                        try {
                            num = AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.toInt()
                                ?: 20
                        } catch (e: Exception) {
                        }

                        if (file.length() > 1024 * 1024 * (num)) {
                            ToastUtils.show(String.format(getString(R.string.com_file_size_limmit), num))
                            return
                        }

                        // Holds the raw cropped path first; the compressed path replaces it before
                        // uploadHeader reads it.
                        coverImage = file.absolutePath
                        Observable.just(file)
                            .map {
                                Luban.with(requireContext()).load(it).get()
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .subscribe({ read ->
                                coverImage = read.first().absolutePath

                                Glide.with(requireContext())
                                    .load(coverImage ?: "")
                                    .into(binding.ivHeadPortraitBig)
                                // The cropped source file is deleted from the success callback,
                                // whether or not a body came back; after a network error the file
                                // stays.
                                uploadHeader {
                                    file.delete()
                                }
                            }, { it.printStackTrace() })
                    }
                }

            })
        )


    fun changeHeader() {
        val mediaFilter = intArrayOf(1)
        // The gallery theme follows dark mode; crop is enabled, results are sorted DESC, and
        // camera shots get the jpg suffix and a localized camera label.
        val args = GalleryTheme.themeGallery(
            requireActivity(),
            if (UiUtils.isDarkMode(requireContext())) Theme.BLACK else Theme.DEFAULT
        )
            .copy(mMediaFilter = mediaFilter)
            .copy(
                mMediaFilter = mediaFilter,
                mSort = "DESC",
                mRadio = true,
                mCrop = true,
                mCameraNameSuffix = "jpg",
                mCameraText = getString(R.string.com_take_photo)
            )
        // A second set of arguments applies the same theme to the picker screen and gives it its
        // toolbar title.
        val pickerArgs = GalleryTheme.themeGalleryArgs(
            requireActivity(),
            if (UiUtils.isDarkMode(requireContext()))
                Theme.BLACK
            else
                Theme.DEFAULT
        ).copy(mToolbarTitle = getString(R.string.com_picture_pick))
        // Opens the material gallery screen; its result comes back through galleryLauncher.
        Gallery.newInstance(
            requireActivity(),
            null,
            galleryLauncher,
            args,
            pickerArgs,
            MaterialGalleryActivity::class.java
        )

    }


    /**
     * Sends coverImage as the "avatar" form part and does nothing when it is null. The path goes
     * File to Uri to URI to File; if URI parsing throws, the form is sent without a part.
     */
    private fun uploadHeader(call: (() -> Unit)? = null) {
        if (coverImage != null) {
            val fileUri = Uri.fromFile(File(coverImage!!))
            var imgFile: File? = null
            try {
                imgFile = File(URI(fileUri.toString()))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

            val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            if (imgFile != null) {
                builder.addFormDataPart(
                    "avatar",
                    imgFile.name,
                    RequestBody.create(MediaType.parse("image/*"), imgFile)
                )
            }

            val requestBody = builder.build()
            // On a non-null body it shows a toast and posts 205, which makes onMyEventMessage
            // refetch the profile, then runs call; on a network error it shows a toast and renders
            // the cached user again, replacing the preview.
            vm.setData(
                ApiClient.getInstance()
                    .apiService.uploadUserHeader(PreferenceHelper.getUserId(), requestBody),
                success = {
                    if (it.body() != null) {
                        ToastUtils.show(getString(R.string.com_postimgcg))
                        EventBus.getDefault().post(MyEventMessage(205, ""))
                    }
                    call?.invoke()
                }, ifNetError = {
                    ToastUtils.show(getString(R.string.com_postimgsb))
                    AppApplication.getInstance().user_2?.apply { refreshView(this) }
                }, ifLocationNet = true
            )
        }
    }


    /**
     * Sends tImage as the "cover" form part and does nothing when it is null; it is built the same
     * way as uploadHeader.
     */
    private fun updateBigImg() {
        if (tImage != null) {
            val fileUri = Uri.fromFile(File(tImage!!))
            var imgFile: File? = null
            try {
                imgFile = File(URI(fileUri.toString()))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

            val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            if (imgFile != null) {
                builder.addFormDataPart(
                    "cover",
                    imgFile.name,
                    RequestBody.create(MediaType.parse("image/*"), imgFile)
                )
            }

            val requestBody = builder.build()
            // Success with a body posts 205 to refresh the profile, without a toast; a network
            // error shows a toast and renders the cached user again, replacing the previewed
            // cover.
            vm.setData(
                ApiClient.getInstance()
                    .apiService.uploadUserHeaderbg(PreferenceHelper.getUserId(), requestBody),
                success = {
                    if (it.body() != null) {
                        EventBus.getDefault().post(MyEventMessage(205, ""))
                    }
                }, ifNetError = {
                    ToastUtils.show(getString(R.string.com_imgesb))
                    AppApplication.getInstance().user_2?.apply { refreshView(this) }
                }, ifLocationNet = true
            )
        }
    }

    /**
     * feedBackNum is -1 only after the unread request in homeDetail failed with a network error;
     * in that case a confirm dialog comes first and its confirm action opens inWeb, otherwise
     * inWeb opens directly.
     */
    fun feedBack() {
        if (usetInfoVM.feedBackNum.get() == -1) {
            XPopuptwo.Builder(context)
                .isViewMode(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .maxWidth(resources.getDimensionPixelOffset(R.dimen.b_dp_250))
                .asConfirm(
                    "", context?.getString(R.string.dialog_unautho_contant) ?: "",
                    "", "",
                    { inWeb() }, { null }, false, R.layout.dialog_unautho
                )
                .show()
        } else {
            inWeb()
        }

    }

    /**
     * Opens the bug-report page in the titled web screen, passing the stored token in the "header"
     * extra, or an empty string when the token is null.
     */
    fun inWeb() {
        val intent = Intent(context, ComTitleWebNativeActivity::class.java)
        intent.putExtra("Title", getString(R.string.com_bug_report))
        PreferenceHelper.getLANGE()
        val token = PreferenceHelper.getToken()
        PLog.e("https://bt.vendor.example/my_view_page.php")
        intent.putExtra("header", token ?: "")
        intent.putExtra("URl", "https://bt.vendor.example/my_view_page.php")
        startActivity(intent)
    }

    /**
     * Takes the language from preferences and falls back to the device language when it is empty.
     * "zh" opens one page with form data built from the device model, user id, avatar and
     * nickname; any other language, for example a device set to "en", opens another page with
     * empty postData.
     */
    fun suggest() {

        val intent = Intent(context, ComTitleWebNativeActivity::class.java)
        intent.putExtra("Title", getString(R.string.my_advice))
        var lange: String? = PreferenceHelper.getLANGE()
        if (StringUtils.isEmpty(lange)) {
            lange = Locale.getDefault().language
        }
        var webUrl: String
        val data: String
        if (lange.equals("zh")) {
            webUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1"
            val user: UserType? = AppApplication.getInstance().user_2
            data = "clientInfo=${Build.MODEL}&openid=${PreferenceHelper.getUserId()}&avatar=${
                user?.avatarUrl ?: ""
            }&nickname=${user?.nickname ?: ""}"
        } else {
            data = ""
            webUrl = "https://support.camera-vendor.example/"
        }
        PLog.e(data)
        PLog.e(webUrl)
        intent.putExtra("postData", data)
        intent.putExtra("URl", webUrl)
        startActivity(intent)
    }


}
