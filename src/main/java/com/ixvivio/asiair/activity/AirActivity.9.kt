package com.ixvivio.asiair.activity

import android.app.Dialog
import android.view.View
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.entity.WheelProperty
import com.ixvivio.asiair.model.api.AirPowerManager
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.drabenix.baselibrary.widget.CustomDialog

/**
 * @description 中转页面主界面, 类似与个基地类，这里负责搭建基本页面
 */
class AirActivity : BaseActivity(),
    BatteryUtils.OnBatteryStatusChangedListener {
    internal var airViewModel: AirViewModel? = null
    private var useGuideDialog: Dialog? = null
    private var changeAirDeviceDialog: CustomDialog? = null
    internal var mBinder: ASIService.AirBinder? = null

    // 各个设置子页面，切换设置页时统一隐藏
    private var settingLayoutList: ArrayList<View> = ArrayList()

    /**
     * 具体显示教程
     */
    fun showTipsForGuide() {
        // The guide is shown only while the first-time flag is set. The flag is cleared only by
        // the last step's OK, so leaving the guide partway shows it again from step 1 next time.
        if (!PreferenceHelper.isFirstTimeForGuiding()) {
            return
        }
        closeSetting()
        getGuideTipGuide().visibility = View.VISIBLE
        val layout1 = getGuideTipGuide().findViewById<View>(R.id.layout_guide_1)
        val rect1 = layout1.findViewById<View>(R.id.high_light_area)
        val layout2 = getGuideTipGuide().findViewById<View>(R.id.layout_guide_2)
        val rect2 = layout2.findViewById<View>(R.id.high_light_area)
        val layout3 = getGuideTipGuide().findViewById<View>(R.id.layout_guide_3)
        val rect3 = layout3.findViewById<View>(R.id.high_light_area)
        val layout4 = getGuideTipGuide().findViewById<View>(R.id.layout_guide_4)
        val rect4 = layout4.findViewById<View>(R.id.high_light_area)
        // The guide runs in the fixed order 1 → 4. Each OK hides its own layout, shows the next
        // one and moves the highlight to that layout's high_light_area, so the highlight always
        // matches the visible step.
        getGuideTipGuide().setHighLightRect(rect1)
        layout1.findViewById<View>(R.id.ok)
            .setOnClickListener {
                layout1.visibility = View.INVISIBLE
                layout2.visibility = View.VISIBLE
                getGuideTipGuide().setHighLightRect(rect2)
            }
        layout2.findViewById<View>(R.id.ok)
            .setOnClickListener {
                layout2.visibility = View.INVISIBLE
                layout3.visibility = View.VISIBLE
                getGuideTipGuide().setHighLightRect(rect3)
            }
        layout3.findViewById<View>(R.id.ok)
            .setOnClickListener {
                layout3.visibility = View.INVISIBLE
                layout4.visibility = View.VISIBLE
                getGuideTipGuide().setHighLightRect(rect4)
            }
        layout4.findViewById<View>(R.id.ok)
            .setOnClickListener {
                useGuideDialog?.dismiss()
                getGuideTipGuide().visibility = View.GONE
                // This is the only place the guide is marked as done.
                PreferenceHelper.setFirstTimeForGuiding(false)
            }
    }

    /**
     * 设置页的按钮切换监听，其主要的指向就是所谓的各个setting的界面
     */
    @Suppress("DEPRECATION")
    private fun initTabMenu() {
        // A click on the tab that is already selected is ignored, so its page is not reset and its
        // data is not requested again.
        getWifiSettingCheckbox().setOnClickListener(View.OnClickListener { v: View ->
            if (v.isSelected) return@OnClickListener
            changeSelectSettingPage(v)
            // The open methods select their own tab as well, so they give the same result when
            // called directly rather than from the tab bar.
            openWifiSetting(v)
        }
        )
        getMainSettingCheckbox().setOnClickListener(View.OnClickListener { v: View ->
            if (v.isSelected) return@OnClickListener
            changeSelectSettingPage(v)
            openMainCameraSetting(v)
        }
        )
        getGuiderSettingCheckbox()
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openGuiderCameraSetting(v)
            }
        getMountSettingCheckbox()
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openMountSetting(v)
            }
        getWheelSettingCheckbox()
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openWheelSetting(v)
            }
        getFocusSettingCheckbox()
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openFocusSetting(v)
            }
        getCaaSettingCheckbox()
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openCaaSetting(v)
            }
        getSdcardSettingCheckbox()
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openStorageSetting(v)
            }
        getCommonSettingCheckbox()
            .setOnClickListener { v: View ->
                if (v.isSelected) return@setOnClickListener
                changeSelectSettingPage(v)
                openGeneralSetting(v)
            }
    }

    /**
     * 打开wifi设备页
     * @param v
     *
     */
    @Suppress("DEPRECATION")
    private fun openWifiSetting(v: View) {
        getAirInfo()
        AirPowerManager.getInstance().initAvRefresh(mBinder)
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        // The Wi-Fi sub-pages are hidden each time, so the Wi-Fi page always opens at its top
        // level, not on the sub-page last shown.
        getMainNetworkLayout().visibility = View.INVISIBLE
        getMainWiredEthernetConnectedLayout().visibility = View.INVISIBLE
        getMainWifiBridgeLayout().visibility = View.INVISIBLE
        getMainWifiBridgeConnectedLayout().visibility = View.INVISIBLE
        getWifiSettingProgress().visibility = View.INVISIBLE
        getMainPersonalSettingLayout().visibility = View.INVISIBLE
        getDeviceLockSettingLayout().visibility = View.INVISIBLE

        getWifiSettingLayout().visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(getWifiSettingCheckbox())

        //更新底部按钮
        notifySettingOpen(true)
    }


    /**
     * 打开wifi设备页前确保已连接设备
     * @param v
     */
    fun openWifiSettingWithCheck(v: View) {
        // A state that was never posted (null) counts as not connected, so the page opens only
        // after a true has been posted.
        if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
            //如果服务未连接
            changeAirDeviceDialog(true)
            return
        }

        Utils.getWIFISSID()
        //没问题，执行各个local页面的打开动作
        openWifiSetting(v)
    }


    /**
     * 打开主相机设定页
     * @param v
     *
     */

    @Suppress("DEPRECATION")
    fun openMainCameraSetting(v: View) {
        mBinder?.getFilenameRule()
        for (layout in settingLayoutList) {
            layout.visibility = View.GONE
        }
        getMainCameraSettingLayout().visibility = View.VISIBLE
        getMainAdvancedSettingLayout().visibility = View.GONE
        getMainFilenameSettingLayout().visibility = View.GONE
        showSettings()
        changeSelectSettingPage(getMainSettingCheckbox())

        //更新底部按钮
        notifySettingOpen(true)
        mBinder?.getMainControls()
    }


    /**
     * 打开导星镜相机设定页
     * @param v
     *
     */

    @Suppress("DEPRECATION")
    fun openGuiderCameraSetting(v: View) {
        mBinder?.getDitherInfo()
        mBinder?.getMinMove()
        GuiderManager.getInstance().getGuiderBin(mBinder)
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        getGuiderSettingLayout().visibility = View.VISIBLE
        getGuiderAdvancedSettingLayout().visibility = View.GONE
        getDitherSettingLayout().visibility = View.GONE
        getGuiderStabilitySettingLayout().visibility = View.GONE
        getGuiderStackSettingLayout().visibility = View.GONE
        showSettings()
        changeSelectSettingPage(getGuiderSettingCheckbox())

        //更新底部按钮
        notifySettingOpen(true)
    }

    /**
     * 打开Mount连接设定页面
     * @param v
     *
     */
    @Suppress("DEPRECATION")
    fun openMountSetting(v: View) {
        // A missing location only shows a toast. The mount page still opens.
        if (ASIService.getLocationForStar().lastPostValue == null) {
            ToastUtil.showToast("miss location")
        }
        mBinder?.refreshGuiderAndMount(false, true)
        mBinder?.getGuiderCameraState()
        startMountVoltageLoop()
        getMountRunningInfo(false)
        // The BLE scan starts only when the mount is known to be closed. A null (unknown) state
        // skips it, and so does an open mount.
        if (ASIService.isMountOpened().lastPostValue == false) {
            if (inBleConnectMode()) {
                // The device list is emptied before the scan starts, so results from an earlier
                // scan are not shown with the new ones.
                ASIService.getMountBleItems().postValue(ArrayList())
                startBleScanTimer()
                getTelescopeConnParam()
            }
        }
        getMountPorts()
        mBinder?.getMeridDelta()
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        getTelescopeSettingLayout().visibility = View.VISIBLE
        getAmfSettingLayout().visibility = View.GONE
        getAmfLearnLayout().visibility = View.GONE
        getMountSettingLayout().visibility = View.GONE
        getMountMoreSettingLayout().visibility = View.GONE
        getMountModelSettingLayout().visibility = View.GONE
        showSettings()
        changeSelectSettingPage(getMountSettingCheckbox())

        //更新底部按钮
        notifySettingOpen(true)
    }


    /**
     * 打开滤镜轮设置
     */
    @Suppress("DEPRECATION")
    fun openWheelSetting(v: View) {
        refreshWheel()
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        getWheelSettingLayout().visibility = View.VISIBLE
        getWheelSettingEditNameLayout().visibility = View.GONE
        showSettings()
        changeSelectSettingPage(getWheelSettingCheckbox())
        //更新底部按钮
        notifySettingOpen(true)
    }


    /**
     * 打开电调设置
     */
    @Suppress("DEPRECATION")
    fun openFocusSetting(v: View) {

        refreshFocuser()
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        getFocusDeviceLayout().visibility = View.GONE
        getAfSettingLayout().visibility = View.GONE
        // Both focuser sub-pages are hidden, so the page opens at its top level.
        getFocusSettingLayout().visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(getFocusSettingCheckbox())
        //更新底部按钮
        notifySettingOpen(true)

        startEafRefresh()
    }


    /**
     * 打开多功能适配器设置
     */
    @Suppress("DEPRECATION")
    fun openCaaSetting(v: View) {
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        getCaaDeviceLayout().visibility = View.GONE
        getCaaSettingLayout().visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(getCaaSettingCheckbox())
        //更新底部按钮
        notifySettingOpen(true)
        refreshCaa()
    }

    /**
     * 打开Storage Setting设定页
     * @param v
     *
     */
    @Suppress("DEPRECATION")
    fun openStorageSetting(v: View) {
        getImageSavePath()
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        getSdcardSettingLayout().visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(getSdcardSettingCheckbox())
        //更新底部按钮
        notifySettingOpen(true)
    }


    /**
     * 打开GENERAL设定页
     * @param v
     *
     */
    @Suppress("DEPRECATION")
    fun openGeneralSetting(v: View) {
        for (layout in settingLayoutList) {
            layout.visibility = View.INVISIBLE
        }
        getCommonSettingLayout().visibility = View.VISIBLE
        showSettings()
        changeSelectSettingPage(getCommonSettingCheckbox())
        //更新底部按钮
        notifySettingOpen(true)
    }

    private fun changeWheelSubscript(text: String) {
        // postValue lets this run from any thread. If several values are posted before the main
        // thread handles them, only the last one is delivered. When airViewModel is null the
        // update is dropped.
        airViewModel?.wheelIconSubscript?.postValue(text)
    }


    internal fun changeTopWheelIcon(isOpened: Boolean) {
        airViewModel?.wheelIconState?.postValue(isOpened)
        // Closing the wheel resets the shared slot data to an empty WheelProperty, so its old slot
        // values are not shown. Opening the wheel leaves the slot data as it is.
        if (!isOpened) {
            ASIService.wheelSlotsAirLiveData.postValue(WheelProperty())
        }
    }

    /**
     * 改变电调顶部图标的显示
     */
    private fun changeTopFocuserIcon(isOpened: Boolean) {
        airViewModel?.focuserIconState?.postValue(isOpened)
    }

    /**
     * 改变多功能顶部图标的显示
     */
    private fun changeTopCaaIcon(isOpened: Boolean) {
        // When airViewModel is null this does nothing, the same as the other icon setters.
        airViewModel?.caaIconState?.postValue(isOpened)
    }

    private fun changeTopTelescopeIcon(isOpened: Boolean) {
        airViewModel?.mountIconState?.postValue(isOpened)
    }

    /**
     * 修改顶部导星镜图标
     */
    internal fun changeTopGuideIcon(isOpened: Boolean) {
        airViewModel?.guideIconState?.postValue(isOpened)
    }

    /**
     * 修改主相机顶部图标
     */
    internal fun changeTopMainIcon(isOpened: Boolean) {
        airViewModel?.mainIconState?.postValue(isOpened)
    }
}
