package com.ixvivio.asiair.activity

import android.widget.EditText
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.pop.KeypadIntPopupView
import com.ixvivio.asiair.view.pop.KeypadIntTextUnitViewPopupView
import com.ixvivio.asiair.view.pop.KeypadIpPopupView
import com.ixvivio.asiair.view.widget.DialogUtils

/**
 * Screen for the device settings. It also receives battery status changes through BatteryUtils.
 */
class AirActivity : BaseActivity(),
    BatteryUtils.OnBatteryStatusChangedListener {
    /**
     * Null until the service is bound. Every submit below goes through ?. and is silently dropped
     * while it is null.
     */
    var mBinder: ASIService.AirBinder? = null

    // Wires the numeric and address input popups to the settings views and
    // sends the chosen values to the service.
    private fun initEditText() {
        // A main focal length of 0 is allowed, but the guide focal length starts at 1.
        tvMainFocal.initIntTextUnitView(
            getString(R.string.camera_main_scope_fl),
            0,
            10000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback{
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setMainFocalLength(value)
                }
            })
        mainGainValTv.setOnClickListener {
            // Does nothing until the service has posted a gain range, because the popup needs real
            // min and max limits.
            val controlBean = ASIService.mainCameraGain.lastPostValue ?: return@setOnClickListener
            val title = getString(R.string.camera_gain)
            val gainPopupView = KeypadIntTextUnitViewPopupView(this,
                mainGainValTv, title,
                Pair(controlBean.min, controlBean.max))
            gainPopupView.setCallback(object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setMainCameraGain(value)
                }
            })
            DialogUtils.getInstance()?.showCustomDialog(
                "main_gain_val_tv", this,
                gainPopupView
            )
        }
        mainCoolerTargetTempTv.setOnClickListener {
            // Does nothing until a cooler range has been posted.
            val controlBean = ASIService.mainCameraCoolerRange.lastPostValue ?: return@setOnClickListener
            val min: Int
            val max: Int
            val unitStr: String
            // When the temperature preference is "F", the cooler limits are converted to
            // Fahrenheit and truncated by toInt(). For example, a -40..30 ℃ range becomes -40..86
            // ℉. The limits and title show that unit.
            if (ASIService.personalSettingTemp.lastPostValue == "F") {
                min = Utils.transTempC2F(controlBean.min.toFloat()).toInt()
                max = Utils.transTempC2F(controlBean.max.toFloat()).toInt()
                unitStr = "℉"
            }else {
                min = controlBean.min
                max = controlBean.max
                unitStr = "℃"
            }
            val title =
                getString(R.string.target_temp) + " (" + unitStr + ")"
            val tempPopupView = KeypadIntTextUnitViewPopupView(
                this, mainCoolerTargetTempTv, title, Pair(min,max)
            )
            tempPopupView.setCallback(object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    // The submitted value is passed on exactly as typed, in whichever unit the
                    // popup showed.
                    mBinder?.cameraCoolSetTemperature(value, -1)
                }
            })
            DialogUtils.getInstance()?.showCustomDialog(
                "main_cooler_target_temp_tv", this,
                tempPopupView
            )
        }
        tvGuiderFocal.setOnClickListener {
            val focalLen = ASIService.mainCameraFocalLength.lastPostValue
            // The main scope focal length is offered as a quick pick only when it is known and
            // positive; otherwise no list is passed.
            val fList = if (focalLen != null && focalLen > 0) {
                ArrayList<Int>().apply {
                    add(focalLen)
                }
            }else {
                null
            }
            val title = getString(R.string.guide_scope_fl)
            val focalPopupView = KeypadIntTextUnitViewPopupView(
                this,
                tvGuiderFocal,
                title,
                Pair(1,10000),
                fList
            )
            focalPopupView.setCallback(object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("focal_len", value)
                }
            })
            DialogUtils.getInstance()?.showCustomDialog(
                "tv_guider_focal", this,
                focalPopupView
            )
        }
        guiderGainValTv.setOnClickListener {
            // Like the main gain, needs the guide camera's posted range before a popup can open.
            val config = ASIService.guideCameraGain.lastPostValue ?: return@setOnClickListener
            val gainPopupView = KeypadIntTextUnitViewPopupView(
                this, guiderGainValTv, getString(R.string.guide_gain),
                Pair(config.min, config.max)
            )
            gainPopupView.setCallback(object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("gain", value)
                }
            })
            DialogUtils.getInstance()?.showCustomDialog(
                "guider_gain_val_tv", this,
                gainPopupView
            )
        }
        tvGuiderCaliDur.initIntTextUnitView(
            getString(R.string.guide_cal_cal_step),
            1,
            10000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("cali_dur", value)
                }
            })
        tvGuiderMaxDecDur.initIntTextUnitView(
            getString(R.string.guide_cal_max_dec_duration),
            1,
            10000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("max_dec_dur", value)
                }
            })
        tvGuiderMaxRaDur.initIntTextUnitView(
            getString(R.string.guide_cal_max_ra_duration),
            1,
            10000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setGuiderSetting("max_ra_dur", value)
                }
            })
        tvStabilityTimeout.initIntTextUnitView(
            getString(R.string.stability_time_out),
            30,
            99999,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setDitherConfig("settle_timeout_sec", value)
                    // The overview label mirrors this setting, so it is updated here as well as in
                    // the config field.
                    tvConfigTimeout.text = "${value}s"
                }
            }
        )
        tvDitherInterval.initIntTextUnitView(
            getString(R.string.guide_dither_interval),
            1,
            30,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.setDitherConfig("interval", value)
                    // Keeps the overview dither interval label in step with the value just sent.
                    tvOverviewDitherInterval.text = value.toString()
                }
            }
        )
        tvFocusFineStep.initIntTextUnitView(
            getString(R.string.focuser_eaf_finea_step),
            1,
            5000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    val param = JsonObject().apply {
                        addProperty("fine_step", value)
                    }
                    mBinder?.setFocuserSetting(param, { json ->
                        if (json.get("Success") != null) {
                            ToastUtil.show("set focuser succeed")
                        } else {
                            ToastUtil.show("set focuser failed")
                        }
                    })
                }
            }
        )
        tvFocusCoarseStep.initIntTextUnitView(
            getString(R.string.focuser_eaf_coarse_step),
            1,
            5000,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    val param = JsonObject().apply {
                        addProperty("coarse_step", value)
                    }
                    mBinder?.setFocuserSetting(param, { json ->
                        if (json.get("Success") != null) {
                            ToastUtil.show("set focuser succeed")
                        } else {
                            ToastUtil.show("set focuser failed")
                        }
                    })
                }
            }
        )
        tvFocusMaxSteps.setOnClickListener {
            // Falls back to 600000 (0x927c0) as the upper limit until the service has posted a
            // focuser max step.
            val maxStep = ASIService.focuserConfigMaxStep.lastPostValue ?: 0x927c0
            val title = getString(R.string.focuser_eaf_step_limit)
            val stepsPopupView = KeypadIntTextUnitViewPopupView(
                this, tvFocusMaxSteps,
                title, Pair(1,maxStep))
            stepsPopupView.setCallback(object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.changeFocuserConfig(value, 0,0)
                }
            })
            DialogUtils.getInstance()?.showCustomDialog(
                "tv_focus_max_steps", this,
                stepsPopupView
            )
        }
        tvFocusBacklash.initIntTextUnitView(
            getString(R.string.focuser_eaf_backlash),
            0,
            255,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    mBinder?.sendMainCmd({ json ->
                        if (json.getBoolean("Success")) {
                            ToastUtil.show("set focuser succeed")
                        } else {
                            ToastUtil.show("set focuser failed")
                        }
                    }, "set_focuser_value", "backlash", value)
                }
            }
        )
        tvFocusGotoPos.setOnClickListener {
            // Uses the same 600000 fallback as the step limit. The move target may be 0, while the
            // step limit starts at 1.
            val maxStep = ASIService.focuserConfigMaxStep.lastPostValue ?: 0x927c0
            val title = getString(R.string.focuser_eaf_move)
            val focuserCurPopupView = KeypadIntPopupView(
                this, tvFocusGotoPos,
                title, 0, maxStep)
            focuserCurPopupView.setCallback(object : KeypadIntPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int) {
                    mBinder?.controlFocuser("MOVE ABS", 0x0, value)
                }
            })
            DialogUtils.getInstance()?.showCustomDialog(
                "tv_focus_goto_pos", this,
                focuserCurPopupView
            )
        }
        // Autofocus step size is limited to 10..200, a narrower range than the manual fine and
        // coarse steps (1..5000).
        tvAfEafStep.initIntTextUnitView(
            getString(R.string.focuser_af_step_size),
            10,
            200,
            object : KeypadIntTextUnitViewPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int, str: String) {
                    val param = JsonObject().apply {
                        addProperty("af_init_step", value)
                    }
                    mBinder?.setFocuserSetting(param, { json ->
                        if (json.get("Success") != null) {
                            ToastUtil.show("set focuser succeed")
                        } else {
                            ToastUtil.show("set focuser failed")
                        }
                    })
                }
            }
        )
        telescopeIpEt.initIpInputView(
            getString(R.string.common_ip_address),
            object : KeypadIpPopupView.KeypadCallback {
                override fun onSubmitValue(mIP: String) {
                    // The field is written before updateTelescopeCoonParam runs, so any read of it
                    // there sees the new address.
                    telescopeIpEt.text = mIP
                    updateTelescopeCoonParam()
                }

            }
        )

        // A port must be between 1 and 65535 (0xFFFF); 0 is not accepted.
        tvTelescopeIpPort.initIntTextView(
            getString(R.string.common_port),
            1,
            0xFFFF,
            object : KeypadIntPopupView.KeypadCallback {
                override fun onSubmitInt(value: Int) {
                    // The port text is also set before updateTelescopeCoonParam, for the same
                    // reason as the address.
                    tvTelescopeIpPort.text = value.toString()
                    updateTelescopeCoonParam()
                }
            }
        )
    }
    /**
     * Puts value into et, focuses it and moves the cursor to the end of the text. A null et is
     * ignored.
     */
    fun setEditTextValue(et: EditText?, value: String) {
        if (et == null) {
            return
        }
        et.setText(value)
        et.requestFocus()
        // A failing setSelection is only logged, so the text and focus stay set.
        try {
            et.setSelection(value.length)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
