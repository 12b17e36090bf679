package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.FragmentUtils
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.GalleryBundle
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.lanbetec.ui.material.args.MaterialGalleryBundle
import com.hjq.toast.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.baselibrary.bean.Data
import com.ixvivio.baselibrary.util.ConsParam
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityNewmainBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.UserInfoModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.EventMsgBus
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.vm.MainViewModel
import com.ixvivio.community.vm.UsetInfoMessageModel
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import com.ixvivio.seestar.arch.BaseActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

class NewMainActivity : BaseActivity() {
    private val TAG = NewMainActivity::class.java.simpleName

    private val fragmentList: ArrayList<BaseLazyLoadFragment> by lazy { createFragmentList() }
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        )
    }
    val vm: BaseSetVm by lazy {
        BaseSetVm(
            rxLife,
            this
        )
    }
    val binding: ActivityNewmainBinding by lazy {
        ActivityNewmainBinding.inflate(layoutInflater)
    }

    lateinit var vmMain: MainViewModel
    private var loopDisposable: Disposable? = null

    fun getLoopDisposable(): Disposable? {
        return loopDisposable
    }

    fun setLoopDisposable(loopDisposable: Disposable?) {
        this.loopDisposable = loopDisposable
    }

    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultCallback(object : GalleryListener {
            override fun onGalleryResource(scanEntity: ScanEntity, vararg objects: Any) {
                val f = File(FileUtil.getPath(this@NewMainActivity, scanEntity.getUri()))
                if (f.exists()) {
                    var maxSize = 20
                    try {
                        AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.let {
                            maxSize = it.toInt()
                        }
                    } catch (e: Exception) {

                    }
                    val Sizeb = (maxSize * 1024 * 1024)
                    if (f.length() > Sizeb) {
                        val format = String.format(getString(R.string.com_file_size_limmit), maxSize)
                        ToastUtils.show(format)
                        return
                    }
                    val intent = Intent(this@NewMainActivity, PublishWorkActivity::class.java)
                    intent.putExtra("Compress", f.absolutePath)
                    startActivity(intent)
                }
            }
        }))

    val usetInfoVM: UsetInfoMessageModel by lazy { UsetInfoMessageModel(this) }

    var pos: Int=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pos = savedInstanceState?.getInt("pos") ?: pos
        PLog.e("wss pos==$pos")
        setContentView(binding.root)
        binding.vm = usetInfoVM
        binding.executePendingBindings()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        initGaode()
        initView()
        initUserData()
        initFeedCount()
        setLanguage()
        vmMain = ViewModelProvider(this, MainViewModelFactory()).get(MainViewModel::class.java)

    }

    private fun initGaode() {
        MapsInitializer.updatePrivacyShow(AppApplication.getInstance(), true, true)
        MapsInitializer.updatePrivacyAgree(AppApplication.getInstance(), true)
        ServiceSettings.updatePrivacyShow(AppApplication.getInstance(), true, true)
        ServiceSettings.updatePrivacyAgree(AppApplication.getInstance(), true)
    }

    private fun setLanguage() {
        if (PreferenceHelper.getUserId().isNullOrEmpty()) return
        val baseRequest: BaseRequest<BaseData<UserInfoModel>?> = BaseRequest<BaseData<UserInfoModel>?>()
        val userInfo = UserInfoModel()
        userInfo.appLanguage = if (isChineseEvn()) "zh" else "en"
        val baseData: BaseData<UserInfoModel> = BaseData<UserInfoModel>()
        baseData.setAttributes(userInfo)
        baseRequest.setData(baseData)
        vm.setData(
            ApiClient.getInstance().apiService
                .createuUserInfo(PreferenceHelper.getUserId(), baseRequest),
            {

            },
            null,
            null,
            false,
            setLanguageCallback()
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        pos = savedInstanceState.getInt("pos")
        showHide(pos)
        PLog.e("wss onRestoreInstanceState pos==$pos")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        StatusLogic.loginStatus.removeObservers(this)
        loopDisposable?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PLog.e("onNewIntent")
        initUserData()
        initFeedCount()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("pos", pos)
        PLog.e("wss onSaveInstanceState pos==$pos")
        super.onSaveInstanceState(outState)
    }

    private fun initUserData() {
        if (PreferenceHelper.getUserId().isNullOrEmpty()) return
        vm.setData(
            ApiClient.getInstance().jsonApiService
                .getUserInfo(
                    PreferenceHelper.getUserId(),
                    "liked,dialog,wechat,facebook,dialogRead,deviceCount"
                ),
            {
                if (it.isSuccessful) {
                    (it.body() as?List<UserType>)?.let {
                        it.first()?.let {
                            AppApplication.getInstance().setUser(it)
                        }

                    }
                }
            },
            { it.printStackTrace() }
        )
    }

    /**
     * The four tabs in the order of their tags: device, home, map and the user's own page.
     */
    private fun createFragmentList(): ArrayList<BaseLazyLoadFragment> = arrayListOf(
        com.ixvivio.community.fragment.AirFragment.newInstance(),
        com.ixvivio.community.fragment.HomeFragment.newInstance(),
        com.ixvivio.community.fragment.MapFragment.newInstance(),
        com.ixvivio.community.fragment.MyHomePageFragment.newInstance()
    )

    /**
     * A failed language update is left as it is; the next start sends it again.
     */
    private fun setLanguageCallback(): () -> Unit = {}

    /**
     * A failed unread count keeps the last count shown.
     */
    private fun initFeedCountCallback(): () -> Unit = {}

    private fun initView() {
        FragmentUtils.add(
            supportFragmentManager,
            fragmentList as List<androidx.fragment.app.Fragment>,
            R.id.content_container,
            arrayOf("AirFragment", "HomeFragment", "MapFragment", "MineFragment"),
            pos
        )
        initTabHost()

        binding.apply {
            //底部导航
            tabNavMap.setOnClickListener(object : OnSingleClickListener() {
                override fun onClicked(v: View?) {
                    tabNavMapbox.showAnimate()
                    showHide(2)
                }
            })
            tabNavMine.setOnClickListener(object : OnSingleClickListener() {
                override fun onClicked(v: View?) {
                    if (PreferenceHelper.getToken().isEmpty()) {
                        StatusLogic.gotoLoginAc(this@NewMainActivity)
                        return
                    }
                    tabNavMinebox.showAnimate()
                    showHide(3)
                }
            })
            tabNavAir.setOnClickListener(object : OnSingleClickListener() {
                override fun onClicked(v: View?) {
                    tabNavAirBox.showAnimate()
                    showHide(0)
                }
            })
            doubleClickDetect(tabNavHome)
            tabNavMapbox.setOnClickListener {
                tabNavMapbox.showAnimate()
                showHide(2)
            }
            tabNavMinebox.setOnClickListener {
                if (PreferenceHelper.getToken().isEmpty()) {
                    StatusLogic.gotoLoginAc(this@NewMainActivity)
                    return@setOnClickListener
                }
                tabNavMinebox.showAnimate()
                hideTabHost()
                showHide(3)
            }
            fb.setOnClickListener {
                if (PreferenceHelper.getToken().isEmpty()) {
                    StatusLogic.gotoLoginAc(this@NewMainActivity)
                    return@setOnClickListener
                }

                val mimeType = intArrayOf(1)
                val themeBundle: GalleryBundle = GalleryTheme.themeGallery(
                    this@NewMainActivity,
                    if (isDarkMode()) Theme.BLACK else Theme.DEFAULT
                ).copy(mimeType = mimeType)
                var maxSize = 20
                try {
                    AppApplication.getInstance().user_2?.setAttach?.supportMaxSize?.let {
                        maxSize = it.toInt()
                    }
                } catch (e: Exception) {
                }
                val galleryBundle: GalleryBundle = themeBundle.copy(
                    mimeType = mimeType,
                    sort = "DESC",
                    enableCamera = true,
                    isPreview = false,
                    cameraSuffix = "jpg",
                    buttonText = getString(R.string.com_take_photo)
                )
                val materialBundle: MaterialGalleryBundle = GalleryTheme.themeGalleryArgs(
                    this@NewMainActivity,
                    if (isDarkMode()) Theme.BLACK else Theme.DEFAULT
                ).copy(
                    mLine3SubTextStr = String.format(
                        getString(R.string.com_picture_pick_size),
                        maxSize.toString()
                    )
                )
                Gallery.newInstance(
                    this@NewMainActivity,
                    launcher = galleryLauncher,
                    galleryBundle = galleryBundle,
                    customBundle = materialBundle,
                    clz = MaterialGalleryActivity::class.java
                )
            }
            StatusLogic.loginStatus.removeObservers(this@NewMainActivity)
            StatusLogic.loginStatus.observe(this@NewMainActivity) {
                if (it
                    || binding.tabNavAirBox.isChecked
                ) {
                    return@observe
                }
                showHide(0)
            }
        }
        //每隔5分钟
        loopDisposable = Observable.interval(5, 5, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                initUserData()
                initFeedCount()
            }
    }

    private fun initFeedCount() {
        if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isEmpty()) return
        vm.setData(
            ApiClient.getInstance("https://api-bt.example").apiService
                .getFeedBackUnRead(0),
            {
               val response= it.body() as BaseResponse?
                response?.issueNotifications?.also {
                    StatusLogic.feedBackNum.postValue(it.count())
                    HermesEventBus.getDefault().post(
                        Data(
                            ConsParam.BT_REPORT_NUM,
                            it.count().toString()
                        )
                    )
                }
                PLog.e("getFeedBackUnRead" + it.body())
            },
            { it.printStackTrace() },
            null,
            false,
            initFeedCountCallback()
        )
    }

    @SuppressLint("CheckResult")
    fun doubleClickDetect(view: View) {
        val click = RxView.clicks(view).share()
        click.map {
            binding.tabNavHomebox.post {
                binding.tabNavHomebox.showAnimate()
                if (binding.tabNavHomebox.isChecked)
                return@post
                showHide(1)
            }
            it
        }
            .buffer(click.debounce(200, TimeUnit.MILLISECONDS))//每隔200毫秒为一组发射点击事件，那么快速点击事件将会被分组
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                if (it.size >= 2) {
                    if (binding.tabNavHomebox.isChecked)//当前在社区主页才发送刷新操作
                    {
                        EventBus.getDefault().post(EventMsgBus("main_fg_refresh", System.currentTimeMillis()))
                    }
                }
            }, {})

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        when (str_event) {
            "COM_LOGIN" -> {
            }
            "GOTO_COMMUNTITY_FG" -> {
                showHide(1)
            }

            "COM_CREATE_COMMUNTITY" -> {
                binding.fb.performClick()
            }
        }
    }

    //tabhost切换
    private fun initTabHost() {
        showHide(pos)
    }

    fun showHide(showIndex: Int) {
        pos = showIndex
        binding.tabNavHomebox.isChecked = false
        binding.tabNavMapbox.isChecked = false
        binding.tabNavAirBox.isChecked = false
        binding.tabNavMinebox.isChecked = false
        binding.fb.visibility = View.GONE
        binding.tvShequ.isSelected = false
        binding.tvGuance.isSelected = false
        binding.tvAsiair.isSelected = false
        binding.tvMy.isSelected = false
        when (showIndex) {
            0 -> {
                binding.tabNavAirBox.isChecked = true
                binding.tvAsiair.isSelected = true
                binding.fb.isSelected = true
                binding.fb.visibility = View.GONE
            }
            1 -> {
                binding.tabNavHomebox.isChecked = true
                binding.tvShequ.isSelected = true
                binding.fb.isSelected = false
                binding.fb.visibility = View.VISIBLE
                ViewCompat.animate(binding.fb).translationX(0f).withLayer() //AND LAYER TYPE for Smoother animation
                    .setListener(null).start()
            }
            2 -> {
                binding.tabNavMapbox.isChecked = true
                binding.tvGuance.isSelected = true
                binding.fb.isSelected = true
                binding.fb.visibility = View.GONE
            }
            3 -> {
                binding.tabNavMinebox.isChecked = true
                binding.tvMy.isSelected = true
                binding.fb.isSelected = true
                binding.fb.visibility = View.GONE
            }
            else -> {}
        }
        FragmentUtils.showHide(showIndex, fragmentList as List<androidx.fragment.app.Fragment>)
    }

    fun showTabHost() //底部菜单显示与隐藏
    {
        binding.navTabHostLayout.visibility = View.VISIBLE
    }

    fun hideTabHost() {
        binding.navTabHostLayout.visibility = View.VISIBLE
    }


    private var mPressedTime: Long = 0
    public override fun onBackPressed() {
        val mNowTime = System.currentTimeMillis() //获取第一次按键时间
        if (mNowTime - mPressedTime > 2000) { //比较两次按键时间差
            ToastUtils.show(getString(R.string.com_tip_exit_app))
            mPressedTime = mNowTime
        } else {
            super.onBackPressed() //按两次结束当前activity
            finish()
        }
    }
}
