package com.ixvivio.asiair.activity

import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.norsarex.map.ZMapSdk
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.fragment.AutoRunSettingFragment
import com.ixvivio.asiair.fragment.GuiderFragment
import com.ixvivio.asiair.fragment.PreviewFragment
import com.ixvivio.asiair.manager.ActivityManager
import com.ixvivio.asiair.model.api.AirPowerManager
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.OnVisibilityChangeListener
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.z_kit.PermissionUtil
import com.ixvivio.asiair.z_kit.UserManager
import com.ixvivio.newstartmap.MyApp
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import xiaofei.library.hermeseventbus.HermesEventBus

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    lateinit var compositeDisposable: CompositeDisposable


    private var mPressedTime: Long = 0

    internal var previewFragment: PreviewFragment? = null
    private var guiderFragment: GuiderFragment? = null
    var mBinder: ASIService.AirBinder? = null
    private var is5g = false
    private var logReportWaitLogin = false
    private var logReportBySystemShare = false
    private var airLogLoadingDialog: CustomDialog? = null

    //9:导星界面
    private var which_page_preview_or_guide = 0


    private var tabPosition = 0

    private var fragments: Array<Fragment?>? = null
    private var fragmentTransaction: FragmentTransaction? = null

    private lateinit var serverConnection: ServiceConnection
    private var mFragmentManager: FragmentManager? = null

    internal var airViewModel: AirViewModel? = null


    private var topLayoutVisibilityChangeListener: OnVisibilityChangeListener? = null

    private var guideGainLow = 0
    private var guideGainMiddle = 0
    private var guideGainHigh = 0

    /**
     * A non-null p overrides the last posted guide gain. With nothing posted the gain is taken as
     * 0.
     */
    private fun stickToGuiderGainSegment(p: Int?) {
        var gain = ASIService.guideCameraGainVal.lastPostValue ?: 0
        if (p != null) {
            gain = p
        }
        // Branch order matters when presets are equal: while all three are still 0, a gain of 0
        // checks "low". A gain matching no preset clears the selection.
        when (gain) {
            guideGainLow -> guideGainSegmentRadio.check(R.id.guide_gain_segment_radio_low)
            guideGainHigh -> guideGainSegmentRadio.check(R.id.guide_gain_segment_radio_high)
            guideGainMiddle -> guideGainSegmentRadio.check(R.id.guide_gain_segment_radio_middle)
            else -> guideGainSegmentRadio.clearCheck()
        }
    }

    private fun changeSelectSettingPage(btn: View) {
        StationManager.getInstance().stopAirWifiList()
        // Exactly one checkbox ends up selected: the one passed in. Any view not in this array
        // keeps its selection state.
        val arr = arrayOf(wifiSettingCheckbox, mainSettingCheckbox, guiderSettingCheckbox, mountSettingCheckbox, wheelSettingCheckbox, focusSettingCheckbox, caaSettingCheckbox, sdcardSettingCheckbox, commonSettingCheckbox)
        arr.forEach {
            it.isSelected = it == btn
        }
    }

    //主相机
    fun refreshMainCamera() {
        mBinder?.getMainConnectedCameras()
        mBinder?.getMainCameraState()
    }

    //导星相机+赤道仪
    fun refreshGuideCameraAndMount(withMount: Boolean = false) {
        mBinder?.refreshGuiderAndMount(true, withMount)
        mBinder?.getGuiderCameraState()
    }

    //滤镜轮
    fun refreshWheel() {
        mBinder?.getConnectedWheels()
        mBinder?.getWheelState()
    }

    fun refreshCaa() {
        mBinder?.getCaaInfo()
    }

    //ap
    private fun getApInfo() {
        mBinder ?: return
        val callBack = object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                try {
                    // A reply without "result" throws here and is caught, so the wifi button state
                    // stays unchanged.
                    val jsonObject = JSONObject(json).optJSONObject("result")
                    is5g = jsonObject.optBoolean("is_5g")
                    // The reply may arrive off the main thread, and views may only be touched on
                    // the UI thread.
                    ThreadUtils.runOnUiThread { setWifiBtnState(is5g) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failed request leaves the shown band as it was.
            override fun onFail(errCode: Int, errMsg: String?) {
            }
        }
        mBinder?.sendGuiderCmd(callBack, "pi_get_ap_channel")
        StationManager.getInstance().getApSsidInfo(mBinder)
    }

    fun setWifiBtnState(is5g: Boolean) {
        // The band is published to other observers before this screen's own views are updated.
        ASIService.is5GWifi().postValue(is5g)
        if (is5g) {
            radioGroupChangeWifi.check(R.id.radio_btn_5_G)
            ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_5)
            tvCurrentFrequency.text = getString(R.string.common_5g_wifi)
        } else {
            radioGroupChangeWifi.check(R.id.radio_btn_2_4_G)
            ivWifiFreqInPanel.setImageResource(R.drawable.ic_wifi_freq_2_4)
            tvCurrentFrequency.text = getString(R.string.common_24g_wifi)
        }
    }

    private fun getAirInfo() {
        Utils.getWIFISSID()
        mBinder?.getPIInfo()
        getApInfo()
        StationManager.getInstance().getEth0State(mBinder)
        StationManager.getInstance().refreshStationState(mBinder)
        StationManager.getInstance().getSetupSavedNetwork(mBinder)
        StationManager.getInstance().scanStationNetwork(mBinder)
        AirPowerManager.getInstance().refreshDcOutputState(mBinder) //dc扩展口
        getImageSavePath()
    }

    fun rightLayoutOpened() {
        notifySettingOpen(true)
    }

    fun closeSetting() {
        // Background refreshes tied to the settings panel are stopped before it is hidden, so none
        // keep running while it is closed.
        StationManager.getInstance().stopAirWifiList()
        stopRaDecTimer()
        stopMountVoltageLoop()
        stopEafRefresh()
        stopBleScanTimer()
        hideSettings()
        notifySettingOpen(false)
    }

    private fun hideSettings() {
        airSettingLayout.visibility = View.INVISIBLE
    }

    private fun showSettings() {
        airSettingLayout.visibility = View.VISIBLE
    }

    private fun notifySettingOpen(isOpen: Boolean) {
        airViewModel?.getSettingLayoutStatus()?.postValue(isOpen)
    }

    fun gotoGuiderFragment() {

        // 9 marks the guide page. onBackPressed sets it back to 0.
        which_page_preview_or_guide = 9
        guiderFragment = GuiderFragment()
        if (guiderFragment!!.isAdded) {
            LogUtil.e("生命周期", "hide_show")
            val transaction = supportFragmentManager.beginTransaction()
            // If previewFragment is null, neither branch commits anything.
            previewFragment?.let { preview ->
                guiderFragment?.let { guider ->

                    transaction
                            .setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out)
                            .addToBackStack(null)
                            .hide(preview)
                            .show(guider)
                            .commitAllowingStateLoss()
                }
            }
        } else {
            LogUtil.e("生命周期", "add")
            // Added to the back stack so that back pops to the preview page.
            // commitAllowingStateLoss does not throw after state is saved, but the change can then
            // be lost.
            val transaction = supportFragmentManager.beginTransaction()
            previewFragment?.let { preview ->
                guiderFragment?.let { guider ->

                    transaction.addToBackStack(null)
                            .hide(preview)
                            .add(R.id.frame_container, guider, GuiderFragment.FRAG_TAG)
                            .commitAllowingStateLoss()

                }
            }
        }
    }


    private fun switchFragment(fragmentFrom: Fragment?, fragmentTo: Fragment) {
        fragmentTransaction = mFragmentManager?.beginTransaction()
        if (fragmentFrom != null && fragmentTransaction != null) {
            fragmentTransaction!!.hide(fragmentFrom)
        }

        // The tag is the current tabPosition: the first visit adds fragmentTo, later visits only
        // show it.
        val fragment3 = fragmentManager.findFragmentByTag("$tabPosition")
        if (fragment3 == null) {
            fragmentTransaction?.add(R.id.frame_container, fragmentTo, "$tabPosition")
        } else {
            fragmentTransaction?.show(fragmentTo)
        }
        fragmentTransaction?.commitAllowingStateLoss()
    }

    private fun getItem(position: Int): Fragment {
        val fragment = GuiderFragment()
        val args = Bundle()
        fragment.arguments = args
        // The new fragment is cached only if the fragments array exists.
        fragments?.set(position, fragment)

        return fragment
    }

    //设置上面的面板
    fun setOnTopLayoutVisibilityChangeListenner(visibilityChangeListener: OnVisibilityChangeListener?) {
        topLayoutVisibilityChangeListener = visibilityChangeListener
    }

    /**
     * Back is handled in priority order: the auto-run settings page, then the open settings panel,
     * then the guider page, and only then the exit check.
     */
    override fun onBackPressed() {
        val gaf = supportFragmentManager.findFragmentByTag(AutoRunSettingFragment.FRAG_TAG)
        if (gaf != null) {
            (gaf as AutoRunSettingFragment).onBackPressed()
            return
        }

        if (airSettingLayout.visibility == View.VISIBLE) {
            closeSetting()
            return
        }


        val gf = supportFragmentManager.findFragmentByTag(GuiderFragment.FRAG_TAG)

        if (gf != null) {
            which_page_preview_or_guide = 0
            (gf as GuiderFragment).onBackPressed()
        } else {
            val mNowTime = System.currentTimeMillis()//获取第一次按键时间
            // Two presses within 2000 ms exit. For example, presses at t=0 and t=1500 exit, while
            // t=0 and t=2500 only show the toast again.
            if (mNowTime - mPressedTime > 2000) {//比较两次按键时间差
                ToastUtil.showToast(getString(R.string.top_exit_app))
                mPressedTime = mNowTime
            } else {//退出程序
                super.onBackPressed()
            }
        }
    }

    /**
     * Skips every check in onBackPressed.
     */
    fun realOnBackPressed() {
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onDestroy() {
        // compositeDisposable is lateinit and must be assigned before the activity is destroyed,
        // or this line throws.
        compositeDisposable.clear()
        super.onDestroy()
        stopRefreshDiskFreeSize()
        AirPowerManager.getInstance().stopAvRefresh()
        BatteryUtils.unregisterBatteryStatusChangedListener(this)

        HermesEventBus.getDefault().unregister(this)
        // Unbinding comes before stopping, so the service is not left bound while stop is
        // requested.
        unbindService(serverConnection)
        stopService(Intent(this, ASIService::class.java))
        // A false flag skips the app-wide exit once and re-arms it for the next destroy.
        if (Constants.allowExitAll) {
            ActivityManager.getInstance().AppExit()
        } else {
            Constants.allowExitAll = true
        }

    }

    override fun onBatteryStatusChanged(status: BatteryUtils.Status) {
        ASIService.phoneBatteryLevel.postValue(status.level)
        // Only BATTERY_STATUS_CHARGING counts. A full battery on the charger is reported as not
        // charging.
        ASIService.phoneBatteryCharging.postValue(status.status == BatteryManager.BATTERY_STATUS_CHARGING)//充电中
    }


    // -------------- event --------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        when (event.eventType) {
            102 -> {
                val log = event.message
                displayMsg(log)
            }
            103 -> {
                ToastUtil.showToast(event.message)
            }
            13 -> {
                // The connection state is only read here; nothing further happens for this event
                ASIService.serviceConnectStateLiveData.lastPostValue == true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            9 -> {
                // This handler already runs on MAIN, so runOnUiThread runs the block at once.
                ThreadUtils.runOnUiThread {
                    showAirLogLoadingDialog()
                }
            }
            10 -> {
                ThreadUtils.runOnUiThread {
                    airLogLoadingDialog?.dismiss()
                    logReportWaitLogin = false
                    // Without a login, and when not sharing via the system, the flag is set so the
                    // report form can follow login. The login screen is loaded by class name, and
                    // a failed load only shows a toast.
                    if (UserManager.hasLogin() || logReportBySystemShare) {
                        showReportFormForIssueReport()
                    } else {
                        logReportWaitLogin = true
                        try {
                            startActivity(Intent(this,
                                    Class.forName(MyApp.instant.loginClass)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils.showShort("LoginClass loading failure!")
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when (event) {
            "com_kill_air" -> finish()
        }
    }

    private fun getLocation2024() {
        // The SDK is initialised before the coroutine asks it for a location.
        ZMapSdk.init(this)

        lifecycleScope.launch {
            val permission = PermissionUtil.checkLocationPermission(this@AirActivity)
            if (!permission) {
                LogUtil.f("DHY_location", "-> AirActivity -> 没有定位权限")
                return@launch
            }

            val latLng = ZMapSdk.getCurrentLocation(this@AirActivity)
            LogUtil.f("DHY_location", "AirActivity : $latLng")
            // A default location from the SDK is not posted, so observers keep their previous
            // value.
            if (!latLng.isDefaultLocation) {
                val geo = Location("gps").apply {
                    longitude = latLng.lng
                    latitude = latLng.lat

                }
                ASIService.locationForStar.postValue(geo)
            }
        }
    }


}
