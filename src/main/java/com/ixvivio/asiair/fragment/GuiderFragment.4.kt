package com.ixvivio.asiair.fragment

import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.model.api.entity.ResStationState
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.MacAddressUtils

// Guider screen. onCreate wires the fragment to the shared live data so that the top bar
// icons, battery bar, command counters, gain, frame rate and storage indicators refresh
// when their values change.
class GuiderFragment : BaseFragment() {

    private var currentState: String? = null
    private var airViewModel: AirViewModel? = null
    // 设置 layout
    private var mSettingIsOpened = false
    private var mShouldReShowGraph = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        airViewModel = ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        registerTopIconStateListener()
        airViewModel?.settingLayoutStatus?.observe(this, {
            it ?: return@observe
            mSettingIsOpened = it
            if (it) {
                // Opening settings hides a checked graph and remembers it, so closing settings can
                // bring it back through checkIfShowGraph.
                if (getGraphMenu()?.isChecked == true) {
                    mShouldReShowGraph = true
                    getGraphMenu()?.isChecked = false
                }
            } else {
                checkIfShowGraph()
            }
            checkIfShowTop()
        })

        ASIService.wifiRssi.observe(this, { rssi ->
            rssi ?: return@observe

            // AP mode is assumed only when the current Air address is exactly 10.0.0.1. Any other
            // address is labelled STA.
            val inAp = MacAddressUtils.getCurrentAirIp("By wifiRssi.observe 校验 inSTA") == "10.0.0.1"
            // This maps the RSSI onto 10 buckets, 0 to 9, shown with an "L" suffix after the raw
            // value.
            val wifiLevelFromRssi = WifiManager.calculateSignalLevel(rssi, 10)
            this.getTvRssi()?.text = "${if (inAp) "AP" else "STA"}$rssi\n${wifiLevelFromRssi}L"
        })

        ASIService.wifiLevel.observe(this, {
            // Whenever the service is not connected, the warning icon wins over any level value.
            if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                return@observe
            }

            // This level drives the icon only when the station server flag is not true. In server
            // mode, currentStationSignalStrength owns the icon.
            val stationStateServer = (ASIService.stationState.lastPostValue as ResStationState?)?.server
            if (stationStateServer == true) {
                return@observe
            }

            // Levels outside 0 to 4 leave the icon as it was.
            when (it ?: return@observe) {
                0 -> {
                    getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                }
                1 -> {
                    getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_strengy_1)
                }
                2 -> {
                    getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_strengy_2)
                }
                3 -> {
                    getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_strengy_3)
                }
                4 -> {
                    getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_default)
                }
            }
        })
        ASIService.currentStationSignalStrength.observe(this, {
            if (ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                return@observe
            }
            it ?: return@observe

            val stationStateServer = (ASIService.stationState.lastPostValue as ResStationState?)?.server
            // This is the reverse gate of the wifiLevel observer, so the two never both set the
            // icon for one state.
            if (stationStateServer != true) {
                return@observe
            }
            when {
                // For example, -65 shows the default icon, -75 shows strength 3, and -85 or weaker
                // shows strength 2.
                it >= -70 -> {
                    getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_default)
                }
                it >= -80 -> {
                    getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_strengy_3)
                }
                else -> {
                    getTopAirIv()?.setBackgroundResource(R.drawable.ic_nav_air_strengy_2)
                }
            }
        })

        ASIService.cmdCountMain.observe(this, { countMain ->
            countMain ?: return@observe
            // Each counter reads the other's last posted value, defaulting to 0, so both lines
            // always show.
            val countGuider = ASIService.cmdCountGuider.lastPostValue ?: 0
            getTvCmdCount()?.text = "M-Cmd: $countMain\nG-Cmd: $countGuider"
        })

        ASIService.cmdCountGuider.observe(this, { countGuider ->
            countGuider ?: return@observe
            val countMain = ASIService.cmdCountMain.lastPostValue ?: 0
            getTvCmdCount()?.text = "M-Cmd: $countMain\nG-Cmd: $countGuider"
        })

        ASIService.guideCameraAirLiveData.observe(this, { airs ->
            airs ?: return@observe
            // Every opened guide camera posts true, so two opened cameras post it twice.
            airs.forEachIndexed { index, camera ->
                if (camera.isOpened) {
                    ASIService.needAutoLoop.postValue(true)
                }
            }
        })

        ASIService.guideCameraGainVal.observe(this, { gain ->
            gain ?: return@observe
            // Gains of 5000 or more are displayed as 0.
            val showGain = if (gain < 5000) gain else 0
            getBottomGainTv()?.text = "${getString(R.string.gain_symbol)}$showGain"
        })

        ASIService.guiderImgFPS.observe(this, { fps ->
            fps ?: return@observe
            // In the Stopped state, 0 fps is shown whatever value arrives.
            if (currentState == "Stopped") {
                getFpsTv()?.text = getString(R.string.rtmp_fps, 0.toFloat())
            } else {
                getFpsTv()?.text = getString(R.string.rtmp_fps, fps)
            }
            stopImageCheckTask()
        })

        ASIService.sdcardFreeSize.observe(this, {
            val freeSize = it ?: return@observe

            val curStorage = (ASIService.storageConfig.lastPostValue as StorageConfigBean?)?.cur_storage ?: ""
            // A size of exactly 1536 counts as full. An unmatched cur_storage, including the empty
            // default, leaves the icon unchanged.
            val sizeEnough = freeSize > 1536L
            when (curStorage) {
                StorageConfigBean.STORAGE_U_DISK -> {
                    getTopStorageIv()?.setBackgroundResource(
                        if (sizeEnough) R.drawable.setting_storage_udisk_btn_selector
                        else R.drawable.setting_storage_udisk_full_btn_selector
                    )
                }
                StorageConfigBean.STORAGE_EMMC -> {
                    getTopStorageIv()?.setBackgroundResource(
                        if (sizeEnough) R.drawable.setting_storage_emmc_btn_selector
                        else R.drawable.setting_storage_emmc_full_btn_selector
                    )
                }
                StorageConfigBean.STORAGE_SD_CARD -> {
                    getTopStorageIv()?.setBackgroundResource(
                        if (sizeEnough) R.drawable.setting_storage_sd_btn_selector
                        else R.drawable.setting_storage_sd_full_btn_selector
                    )
                }
            }
        })

        ASIService.serverVersionName.observe(this, {
            getTvAppFirmwareVersion()?.text = "2.3.2 $it"
        })

        ASIService.phoneBatteryLevel.observe(this, {
            it ?: return@observe
            getBatteryProgressBar()?.progress = it
            // At 20 or below and not charging, the bar turns red. For example, 21 is green and 20
            // is red.
            if (ASIService.phoneBatteryCharging.lastPostValue == true || it > 20) {
                getBatteryProgressBar()?.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_green, null)
            } else {
                getBatteryProgressBar()?.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_red, null)
            }
        })

        ASIService.phoneBatteryCharging.observe(this, {
            it ?: return@observe
            // Only charging forces green here. After charging stops, the colour stays until the
            // next battery level update.
            if (it == true) {
                getIvBatteryChange()?.visibility = View.VISIBLE
                getBatteryProgressBar()?.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_bg_green, null)
            } else {
                getIvBatteryChange()?.visibility = View.GONE
            }
        })
    }

}
