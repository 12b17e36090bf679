package com.ixvivio.asiair.fragment

import android.text.Html
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.view.widget.DialogUtils
import xiaofei.library.hermeseventbus.HermesEventBus

class PaInPreviewFragment : BaseFragment() {

    private var CURRENT_STEP = 0

    private var STEP_PREPARE = 0

    // Set when PA runs without a mount that can move
    private var MANUAL_MOUNT_ONLY = false

    var currentExp = 0.0

    var mBinder: ASIService.AirBinder? = null


    companion object {
        val FRAG_TAG = "PaInPreviewFragment"

        val TYPE = "PaInFragment"
    }

    fun initView(view: View) {
        initCompoundButtonAndModeSwitch()

        if (Utils.ifSouthern()) {
            getTvNcpMark()?.text = getString(R.string.pa_scp)
            getTvLegendNcp()?.text = getString(R.string.pa_scp)
        } else {
            getTvNcpMark()?.text = getString(R.string.pa_ncp)
            getTvLegendNcp()?.text = getString(R.string.pa_ncp)
        }

        CURRENT_STEP = STEP_PREPARE
        switchStepPage()

        getStartCheckBox()?.setOnClickListener {
            myParentFragment?.showOrHideStateBar(true)
            // imageLevel 1 starts PA, 2 asks before stopping and 3 goes back to the preparation
            // step. Any other level does nothing.
            when (getStartCheckBox()?.imageLevel) {
                1 -> {
                    // Only an explicit false blocks the start. If nothing has been posted yet, the
                    // value is null and the start goes ahead.
                    if (ASIService.isMainCameraOpened.lastPostValue == false) { //相机未连接时不能进行操作
                        return@setOnClickListener
                    }
                    val mountAbilities = ASIService.mountAbilities.lastPostValue
                    // Null abilities count the same as a mount that cannot move, so the dialog is
                    // shown.
                    if (mountAbilities != null && mountAbilities.isSupportMove) { // 有机械
                        // Reset here because an earlier skipped run may have left the flag true.
                        MANUAL_MOUNT_ONLY = false
                        startPATask()
                    } else { // 无机械
                        //弹出对话框，提示用户去连接机械
                        DialogUtils.instance?.showTwoBtnDialog("pa_no_mount", requireActivity(),
                            getString(R.string.pa_dialog_mount_ooc_title),
                            getString(R.string.pa_dialog_mount_ooc_content),
                            getString(R.string.skip), getString(R.string.connect), {
                                // The flag must be set before startPATask so the task runs in
                                // manual-mount mode.
                                MANUAL_MOUNT_ONLY = true
                                startPATask()
                            }, {
                                getBtnPaOpt()?.let {
                                    (mActivity as AirActivity?)?.openMountSetting(it)
                                }
                            }
                        )
                    }
                }
                2 -> {
                    DialogUtils.instance?.showTwoBtnDialog("pa_ask_stop", requireActivity(),
                        getString(R.string.hint),
                        getString(R.string.pa_dialog_stop_pa_title),
                        null, getString(R.string.stop), null,
                        {
                            stopPA()
                        }, null,  DialogUtils.BtnColor.Red)
                }
                3 -> {
                    CURRENT_STEP = STEP_PREPARE
                    switchStepPage()
                }
            }
        }

        ASIService.mainCamera.observe(this, Observer { camera ->

            if (camera == null) {
                ThreadUtils.runOnUiThread {
                    getResolutionValTv()?.text = ""
                }
                return@Observer
            }
            ASIService.nowBin.postValue(camera.currentBin)

            ThreadUtils.runOnUiThread {
                // currentExpInUs is in microseconds, so two divisions by 1000 give seconds, e.g.
                // 2,500,000 us becomes 2.5 s.
                currentExp = camera.currentExpInUs / 1000.0 / 1000.0
                getPaExpDisplayTv()?.text = String.format("%ss", Utils.formatDouble( currentExp))

                camera.cameraInfo
                    ?.also {
                        val chipSize = it.chipSize
                        // A missing chip size shows 0 for that dimension.
                        getResolutionValTv()?.text = "${chipSize?.get(0) ?: 0}x${chipSize?.get(1) ?: 0}"
                    }
                PLog.e("resolution_val_tv${getResolutionValTv()?.text}")
            }
        })


        ASIService.mainCameraAirLiveData.observe(this, Observer {
            var hasOpenedCamera = false
            var isDSLRCamera = false
            // If more than one camera is opened, the last opened entry decides isDSLRCamera.
            it?.forEach {
                if (it.isOpened) {
                    hasOpenedCamera = true
                    isDSLRCamera = it.isDslr
                }
            }

            // Battery is hidden first, and only the DSLR branch shows it again.
            getBottomBatteryTv()?.visibility = View.GONE
            if (!hasOpenedCamera) {
                getBottomGainTv()?.visibility = View.GONE
            } else {
                if (isDSLRCamera) {
                    getBottomGainTv()?.visibility = View.VISIBLE
                    getBottomTempTv()?.visibility = View.GONE
                    getBottomBatteryTv()?.visibility = View.VISIBLE
                } else {
                    // Temperature visibility is left alone for non-DSLR cameras; the
                    // mainCameraTemp observer decides it.
                    getBottomGainTv()?.visibility = View.VISIBLE
                }
            }
        })

        ASIService.mainCameraGainVal.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // Gain and ISO write to the same TextView, so whichever value was posted last is
            // shown.
            getBottomGainTv()?.text = getString(R.string.gain_symbol) + it
        })

        ASIService.mainCameraISO.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            getBottomGainTv()?.text = it
        })

        ASIService.mainCameraBattery.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            getBottomBatteryTv()?.text = getString(R.string.battery_level) + it
        })

        ASIService.mainCameraTemp.observe(this, Observer {
            if (it == null) {
                getBottomTempTv()?.visibility = View.GONE
                return@Observer
            }
            getBottomTempTv()?.visibility = View.VISIBLE
            // The text comes from Utils.getTempAndCoolerState, not from the posted value. A null
            // value hides the view.
            getBottomTempTv()?.text = Utils.getTempAndCoolerState(activity)
        })

        ASIService.mainCameraCoolerPower.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // This only refreshes the combined text; visibility is set by the temperature
            // observer.
            getBottomTempTv()?.text = Utils.getTempAndCoolerState(activity)
        })

        ASIService.isMainCameraOpened.observe(this, Observer {
            if (it == null) return@Observer
            // The button is only dimmed while no camera is open. Clicks still arrive, and level 1
            // returns early.
            getStartCheckBox()?.alpha = if (it) 1f else 0.5f
        })


        ASIService.is3pa.observe(this, Observer { is3pa ->
            if (is3pa == null) return@Observer
            // Preparation texts are rewritten only on the preparation step, so a 3PA change
            // mid-run leaves the step texts as they are.
            if (CURRENT_STEP == STEP_PREPARE) {
                getTvPaTitle()?.text = getString(R.string.pa_title_preparation) //重置页面标题

                getTvPaTip()?.text = getString(R.string.pa_msg_preparation_tip) //重置页面消息

                if (is3pa) {
                    getTvPaMsg()?.apply {
                        if (Utils.ifSouthern()) {
                            text = getString(R.string.pa3_msg_preparation_s)
                        } else {
                            text = getString(R.string.pa3_msg_preparation_n)
                        }
                    }

                } else {
                    getTvPaMsg()?.text = getString(R.string.pa_msg_preparation)
                    // The replacement targets Chinese words, so other locales keep the northern
                    // wording.
                    if (Utils.isChineseEnv(activity)) {
                        if (Utils.ifSouthern()) {
                            getTvPaMsg()?.text = getString(R.string.pa_msg_preparation).replace("朝北", "朝南")
                        }
                    }
                }

                getBtnPaOpt()?.text = ""
                getBtnPaOpt()?.visibility = View.GONE
            }
        })

    }

    private fun addStateIn3Pa(state: String) {
        ThreadUtils.runOnUiThread {
            Log.e("DHY__", " ----> " + Html.fromHtml(state))
            getTvPaLog()?.text = Html.fromHtml(state)
        }
    }


    fun setPaExpChangeListener(bean: ZExp) {
        // If mBinder is null, only the display is updated.
        mBinder?.setMainExposure(bean.valueUs)
        getPaExpDisplayTv()?.text = bean.toString(true)
    }


    fun cancelExpChecked() {
        getPaExpCheckBox()?.isChecked = false
        getPaExpDisplayTv()?.isChecked = false
    }


    private fun initCompoundButtonAndModeSwitch() {
        getMenuCheckBoxPa()?.setOnClickListener {
            myParentFragment?.showPageMenuPickerPop(3)
        }

        getPaExpCheckBox()?.setOnCheckedChangeListener { compoundButton, b ->
            myParentFragment?.let {
                it.showExpPickerPop(ZExpUtils.paExpList, getPaExpCheckBox()!!, getPaExpDisplayTv()!!, b)
            }
        }
    }

    fun disableExp() {
        ThreadUtils.runOnUiThread {
            getPaExpCheckBox()?.isEnabled = false
            getPaExpDisplayTv()?.isEnabled = false
        }
    }

    fun enableExp() {
        ThreadUtils.runOnUiThread {
            getPaExpCheckBox()?.isEnabled = true
            getPaExpDisplayTv()?.isEnabled = true
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no more bus events reach this fragment.
        HermesEventBus.getDefault().unregister(this)
        super.onDestroy()
        disconnectService()
    }

}
