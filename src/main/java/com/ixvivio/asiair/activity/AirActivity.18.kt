package com.ixvivio.asiair.activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.jsonbean.MountBaudRate
import com.ixvivio.asiair.model.api.jsonbean.MountBle
import com.ixvivio.asiair.model.api.jsonbean.MountConnParam
import com.ixvivio.asiair.model.api.jsonbean.MountNetParam2
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import java.util.Timer
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    internal var mBinder: ASIService.AirBinder? = null
    internal var parkingDialog: CustomDialog? = null
    var justOpenScope: Boolean = false
    private var tipDialog: CustomDialog? = null
    private var bleScanTimer: Disposable? = null


    // Shows the park dialog with the live RA/Dec and a button that sends the park command
    private fun showParkingDialog() {
        // A dialog needs a live window, so nothing is built or shown once the activity is
        // finishing.
        if (isFinishing) return
        // shared with the park callback, which may change them
        val hasFun = Ref.BooleanRef()
        // The timer sits in a holder so the park callback can swap it, and the dismiss listener
        // then cancels whichever Timer is current.
        val timer = Ref.ObjectRef<Timer>()
        timer.element = Timer()
        val builder = CustomDialog.Builder(this)
        parkingDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_parking)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                // The callback sets this flag, so before then cancel only closes the dialog and
                // sends no stop command.
                if (hasFun.element) {
                    stopPark()
                }
                parkingDialog?.dismiss()
            }?.build()
        val customView = builder.customView

        val realRaDec = customView.findViewById<TextView>(R.id.real_ra_dec)
        val okLayout = customView.findViewById<LinearLayout>(R.id.ll_ok)
        val cancelBtn = customView.findViewById<TextView>(R.id.dialog_negative_btn)
        val positiveBtn = customView.findViewById<TextView>(R.id.dialog_positive_btn)

        ASIService.currentMountRaDecPosn.observe(this@AirActivity) {
            if (it == null) return@observe
            realRaDec.text = "${it.ra.raString} / ${it.dec.decString}"
        }
        // Re-posts the last position so the text fills in before the next live update.
        ASIService.currentMountRaDecPosn.rePostValue()

        positiveBtn.setOnClickListener {
            // The RA/Dec refresh rate is raised to 1 while parking, and the dismiss listener sets
            // it back to 10.
            ASIService.refreshRaDecRate.postValue(1)
            mBinder?.sendGuiderCmd(
                ParkCallBack(
                    hasFun,
                    okLayout,
                    cancelBtn,
                    this@AirActivity,
                    timer
                ), "scope_park"
            )
        }
        parkingDialog?.setOnDismissListener {
            ASIService.refreshRaDecRate.postValue(10)
            timer.element.cancel()
            this@AirActivity.setFullScreen2023(this@AirActivity)
        }
        parkingDialog?.show()
    }

    internal fun getTelescopeConnParam() {
        mBinder?.sendGuiderCmd(
            TelescopeConnParamCallBack(),
            "scope_get_connection_para"
        )
    }

    /**
     * All three layouts are hidden first, so an unknown mode leaves none visible. With newSet
     * false only the UI changes and no mode is sent. HTTP never sends a mode.
     */
    private fun switchTelescopeConnLayout(mode: String, newSet: Boolean) {
        getTelescopePortLayout().visibility = View.GONE
        getTelescopeIpLayout().visibility = View.GONE
        getTelescopeBleScanLayout().visibility = View.GONE
        when (mode) {
            "Serial" -> {
                if (newSet) mBinder?.setMountConnMode(0)
                getTelescopePortLayout().visibility = View.VISIBLE
                getTelescopeConnParam()
                getMountPorts()

            }

            "Ethernet" -> {
                if (newSet) mBinder?.setMountConnMode(1)
                getTelescopeIpLayout().visibility = View.VISIBLE
                getTvTcpUdpSwitch().visibility = View.VISIBLE
                getTelescopeConnParam()
            }

            "BLE" -> {
                if (newSet) mBinder?.setMountConnMode(2)
                // The BLE scan runs only while the mount is not open.
                if (ASIService.isMountOpened.lastPostValue != true) {
                    getTelescopeBleScanLayout().visibility = View.VISIBLE
                    startBleScanTimer()
                }
                getTelescopeConnParam()
            }

            "HTTP" -> {
                getTelescopeIpLayout().visibility = View.VISIBLE
                getTvTcpUdpSwitch().visibility = View.GONE
                getTelescopeConnParam()
            }
        }
    }

    /**
     * When an index is given, that mount is selected first, so the mode query then reports on it.
     */
    private fun getTelescopeConnMode(index: Int? = null) {
        index?.let { mBinder?.setGuiderMount(it) }
        mBinder?.sendGuiderCmd(
            TelescopeConnModeCallBack(),
            "scope_get_connection_mode"
        )
    }

    private fun updateTelescopeCoonParam() {
        // Parameters are pushed only while the protocol section is shown. Otherwise nothing is
        // sent.
        if (getTelescopeProtocolLayout().visibility != View.VISIBLE) return
        if (getTelescopePortLayout().visibility == View.VISIBLE) {
            // The tag's title must be a whole number, because toInt throws on any other text.
            val baudBean = getBaudRatePicker().tag as DropDownBean?
            baudBean?.let {
                mBinder?.sendGuiderCmd(
                    "scope_set_connection_para",
                    MountBaudRate(it.title.toInt())
                )
            }
        }
        if (getTelescopeIpLayout().visibility == View.VISIBLE) {
            val param = MountNetParam2()
            param.address = getTelescopeIpEt().text.toString().trim()
            param.port = getTvTelescopeIpPort().text.toString().trim()
            param.index = getTvTcpUdpSwitch().tag as Int? ?: 0
            // An empty address sends nothing, so the mount keeps its previous network parameters.
            if (!TextUtils.isEmpty(param.address)) {
                mBinder?.sendGuiderCmd("scope_set_connection_para", param)
            }
        }
    }

    private fun setMountBleTarget(bleName: String) {
        mBinder?.sendGuiderCmd("scope_set_connection_para", MountBle(bleName))
    }

    fun getMountPorts() {
        mBinder?.sendGuiderCmd(MountPortsCallBack(), "mount_scan_port")
    }

    private fun openTelescope(bean: DropDownBean) {
        // Parameters are sent before the open command so that the open uses them.
        updateTelescopeCoonParam()
        val inBleMode = inBleConnectMode()
        // In BLE mode no port id is passed, and the target is the BLE name set through
        // setMountBleTarget.
        mBinder?.openGuiderMount(if (inBleMode) null else bean.id, object :
            RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                json?.let {
                    // The loading pop shows only for code 0. A failure is ignored and the progress
                    // view stays as it is.
                    if (JSONObject(it).optInt("code") == 0) {
                        ThreadUtils.runOnUiThread {
                            DialogUtils.getInstance()?.showLoadingPop(this@AirActivity)
                        }

                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        })
    }

    private fun go2OpenTelescope(bean: DropDownBean) {
        getTelscopeSettingProgress().visibility = View.VISIBLE
        getTelescopePicker().isEnabled = false
        openTelescope(bean)
    }

    fun changeMountNetConnectWay2Next() {
        val mountConnParam = ASIService.mountConnParam.lastPostValue as MountConnParam? ?: return
        val options = mountConnParam.connection_type?.list
        if (options.isNullOrEmpty()) return
        // The switch cycles through the options. With 3 options and tag 2, index 3 wraps to 0.
        // With no tag, index 1 is chosen.
        val index = ((getTvTcpUdpSwitch().tag as Int?) ?: 0) + 1
        val newIndex = if (options.size > index) {
            index
        } else
            0
        getTvTcpUdpSwitch().text = options[newIndex]
        getTvTcpUdpSwitch().tag = newIndex
    }

    private fun showTipsBeforeConnectMount(bean: DropDownBean) {
        tipDialog?.dismiss()
        // needHint keeps the fallback at the end from opening the mount a second time for hinted
        // brands.
        var needHint = false
        val mountName = bean.title
        var message = getString(R.string.hint_for_synscan_mount)
        // SynScan/Orion is checked first, so a name that also contains Celestron gets this hint.
        if (mountName.contains("SkyWatcher SynScan") || mountName.contains("Orion")) {
            needHint = true
            if (PreferenceHelper.isFirstTimeHintForSynscanMount()) {
                // Returning here skips the open as well as the dialog.
                if (isFinishing) return

                val builder = CustomDialog.Builder(this)
                tipDialog = builder
                    .cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn) {
                        // "No remind again" clears the first-time flag and then opens, while the
                        // positive button only opens.
                        PreferenceHelper.setFirstTimeHintForSynscanMount(false)
                        go2OpenTelescope(bean)
                        tipDialog?.dismiss()
                    }?.addViewOnclick(R.id.dialog_positive_btn) {
                        go2OpenTelescope(bean)
                        tipDialog?.dismiss()
                    }?.build()
                val customView = builder.customView
                customView.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.hint_for_synscan_mount_title)
                customView.findViewById<TextView>(R.id.tv_content).text = message
                customView.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.no_remind_again)
                customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.done_ready)
                tipDialog?.show()

            } else {
                go2OpenTelescope(bean)
            }
        } else if (mountName.contains("Celestron")) {
            needHint = true
            if (PreferenceHelper.isFirstTimeHintForCelestron()) {
                // AVX mounts get their own message, and other Celestron mounts get the second
                // generic one.
                if (mountName.contains("AVX")) {
                    message = getString(R.string.hint_for_synscan_mount_avx)
                } else {
                    message = getString(R.string.hint_for_synscan_mount2)
                }
                if (isFinishing) return

                val builder = CustomDialog.Builder(this)
                tipDialog = builder
                    .cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn) {
                        PreferenceHelper.setFirstTimeHintForCelestron(false)
                        go2OpenTelescope(bean)
                        tipDialog?.dismiss()
                    }?.addViewOnclick(R.id.dialog_positive_btn) {
                        go2OpenTelescope(bean)
                        tipDialog?.dismiss()
                    }?.build()
                val customView = builder.customView
                customView.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.hint_for_synscan_mount_title)
                customView.findViewById<TextView>(R.id.tv_content).text = message
                customView.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.no_remind_again)
                customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.done_ready)
                tipDialog?.show()
            } else {
                go2OpenTelescope(bean)
            }
        }
        if (!needHint) {
            go2OpenTelescope(bean)
        }
    }

    /**
     * Guiding starts with either button. The positive button first sets the slew rate to 0 and
     * re-posts the mount abilities so observers see the change.
     */
    internal fun hintForSynScanMountWhenGuiding(s: String) {
        if (isFinishing) return
        val builder = CustomDialog.Builder(this)
        tipDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                mBinder?.startGuiderGuide()
                tipDialog?.dismiss()
            }?.addViewOnclick(R.id.dialog_positive_btn) {
                // The slew rate is sent before guiding starts so that guiding runs at the new
                // rate.
                mBinder?.sendGuiderCmd("scope_set_slew_rate", 0)
                ASIService.mountAbilities.rePostValue()
                mBinder?.startGuiderGuide()
                tipDialog?.dismiss()
            }?.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.alert_guide_adjust_slew_rate_title)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.alert_guide_adjust_slew_rate_content, s)
        customView.findViewById<TextView>(R.id.dialog_negative_btn).text =
            getString(R.string.common_ignore)

        customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
            getString(R.string.alert_guide_adjust_slew_rate_btn_set)
        tipDialog?.show()
    }

    private fun stopBleScanTimer() {
        bleScanTimer?.dispose()
    }

}
