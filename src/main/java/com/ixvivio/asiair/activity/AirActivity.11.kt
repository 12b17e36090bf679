package com.ixvivio.asiair.activity

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.jsonbean.ControlListBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.Utils

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {


    var mBinder: ASIService.AirBinder? = null

    /**
     * 主相机高级相关参数范围 降温最低温度
     */
    private var mainCameraSettingCoolerSeekBarMin = 0
    /**
     * 初始化【高级】按钮
     */
    private fun initMainCameraAdvancedSetting() {
        mainAdvancedSettingItem.setOnClickListener {
            mainAdvancedSettingLayout.visibility = View.VISIBLE
        }
        mainAdvancedSettingBackIv.setOnClickListener {
            mainAdvancedSettingLayout.visibility = View.GONE
        }

        histLogSwitch.isChecked = PreferenceHelper.getHistUseLog()
        // The saved preference is pushed to the service at startup so both start from the same
        // value.
        ASIService.histUseLog.postValue(PreferenceHelper.getHistUseLog())
        histLogSwitch.setOnCheckedChangeListener { _, b ->
            PreferenceHelper.setHistUseLog(b)
            ASIService.histUseLog.postValue(b)
        }

        autoBalanceSwitch.isChecked = PreferenceHelper.getAutoBalance()
        autoBalanceSwitch.setOnCheckedChangeListener { _, b ->
            PreferenceHelper.setAutoBalance(b)
            ASIService.autoWhiteBalance.postValue(b)
        }

        monoBinSwitch.setOnCheckedChangeListener { compoundButton, boolean ->
            if (!compoundButton.isPressed) return@setOnCheckedChangeListener
            // Calls through mBinder are skipped while it is null.
            mBinder?.setMainMonoBin(boolean)
        }

        ivTipForMonoBin.setOnClickListener {
            showTipDialogForMonoBin()
        }

        // 连续曝光事件
        continuousPreviewSwitch.setOnCheckedChangeListener { compoundButton, boolean ->
            if (!compoundButton.isPressed) return@setOnCheckedChangeListener
            mBinder?.submitUserPreference(mutableMapOf("continuous_preview" to boolean))
        }

        // 自动打开制冷
        autoCoolerSwitch.setOnClickListener {
            val check = autoCoolerSwitch.isChecked
            ASIService.autoOpenCooler.postValue(check)
        }
        // 自动打开除露
        autoCoolerAntiDewSwitch.setOnClickListener {
            val check = autoCoolerAntiDewSwitch.isChecked
            ASIService.autoOpenHeater.postValue(check)
        }

        // 监听连续曝光事件变化
        ASIService.continuousPreview.observe(this) {
            // A null value leaves the switch as it is.
            if (it == null) return@observe
            continuousPreviewSwitch.isChecked = it
        }
    }

    /**
     * 初始化主相机 文件名设置
     */
    private fun initMainCameraFileNameSetting() {
        mainFilenameSettingItem.setOnClickListener {
            mainFilenameSettingLayout.visibility = View.VISIBLE
        }

        mainFilenameSettingBackIv.setOnClickListener {
            mainFilenameSettingLayout.visibility = View.GONE
        }
        tvAsiStudioUrl.text = Html.fromHtml(getString(R.string.setting_filename_tip_footer))
        tvAsiStudioUrl.setOnClickListener {
            val url = if (Constants.isChineseEnv) "https://cn.camera-vendor.example/downloads" else "https://www.camera-vendor.example/software"
            // startActivity throws when no app can open the link. That case is only logged.
            try {
                val uri: Uri? = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        switchFilenameTemp.setOnClickListener {
            val isChecked =  switchFilenameTemp.isChecked
            val checked = !isChecked
            mBinder?.setFilenameRule("temp", checked)
            // When no rule has been posted yet, only the device call is made. Otherwise the last
            // rule is changed in place and posted again, which also rebuilds the filename preview
            // in the observer.
            val last = (ASIService.mainCameraFileRule.lastPostValue) ?: return@setOnClickListener
            last.isTemp = checked
            ASIService.mainCameraFileRule.postValue(last)
        }

        switchFilenameGain.setOnClickListener {
            val isChecked =  switchFilenameGain.isChecked
            val checked = !isChecked
            mBinder?.setFilenameRule("gain", checked)
            val last = (ASIService.mainCameraFileRule.lastPostValue) ?: return@setOnClickListener
            last.isGain = checked
            ASIService.mainCameraFileRule.postValue(last)
        }

        switchFilenameCamera.setOnClickListener {
            val isChecked =  switchFilenameCamera.isChecked
            val checked = !isChecked
            mBinder?.setFilenameRule("camera_name", checked)
            val last = (ASIService.mainCameraFileRule.lastPostValue) ?: return@setOnClickListener
            last.isCamera_name = checked
            ASIService.mainCameraFileRule.postValue(last)
        }

        fitFileSuffixEdt.addTextChangedListener(AirActivityFileNameWatcher(12, this))

        ASIService.mainCameraFileRule.observe(this) {
            it ?: return@observe
            switchFilenameTemp.isChecked = it.isTemp
            switchFilenameGain.isChecked = it.isGain
            switchFilenameCamera.isChecked = it.isCamera_name
            // The text is only replaced when it differs, because setText fires the text watcher
            // again and moves the cursor while the user is typing.
            if (fitFileSuffixEdt.text.toString() != it.custom_suffix) {
                fitFileSuffixEdt.setText(it.custom_suffix)
            }

            if (ASIService.mainCameraIsDslr.lastPostValue == true) {
                val buffer = StringBuffer()
                buffer.append(getString(R.string.setting_filename_dslr_start))
                if (ASIService.personalSettingTemp.lastPostValue == "F") {
                    buffer.append(getString(R.string.setting_filename_eg_temp_f))
                } else { // 摄氏度
                    buffer.append(getString(R.string.setting_filename_eg_temp))
                }
                val colorStart = buffer.toString().length
                if (!it.custom_suffix.isNullOrEmpty()) {
                    buffer.append("_${it.custom_suffix}")
                }
                val colorEnd = buffer.toString().length
                buffer.append(getString(R.string.setting_filename_dslr_end))
                val spanned = SpannableString(buffer.toString())
                // In DSLR mode only the custom suffix is highlighted. With an empty suffix, start
                // equals end and the span covers nothing.
                spanned.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this, R.color.air_colorPrimary
                        )
                    ), colorStart, colorEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                filenamePreviewTv.setAutoSplitEnabled(true)
                filenamePreviewTv.setText(spanned)
            } else {
                val buffer = StringBuffer()
                buffer.append(getString(R.string.setting_filename_eg_start))
                val colorStart1 = buffer.toString().length
                // 相机
                if (llFilenameCamera.visibility == View.VISIBLE && switchFilenameCamera.isChecked) {
                    buffer.append(getString(R.string.setting_filename_eg_camera))
                }
                // 增益
                if (switchFilenameGain.isChecked) {
                    // The ISO or gain example is chosen by comparing the label's current text.
                    if (tvFilenameGainIso.text == getString(R.string.camera_fits_name_set_iso))
                        buffer.append(getString(R.string.setting_filename_eg_iso))
                    else
                        buffer.append(getString(R.string.setting_filename_eg_gain))
                }
                val colorEnd1 = buffer.toString().length
                buffer.append(getString(R.string.setting_filename_eg_time))
                val colorStart2 = buffer.toString().length
                if (llFilenameTemp.visibility == View.VISIBLE && switchFilenameTemp.isChecked) {
                    if (ASIService.personalSettingTemp.lastPostValue == "F") {
                        buffer.append(getString(R.string.setting_filename_eg_temp_f))
                    } else { // 摄氏度
                        buffer.append(getString(R.string.setting_filename_eg_temp))
                    }
                }
                if (!it.custom_suffix.isNullOrEmpty()) {
                    buffer.append("_${it.custom_suffix}")
                }
                val colorEnd2 = buffer.toString().length
                buffer.append(getString(R.string.setting_filename_eg_end))
                val spanned = SpannableString(buffer.toString())
                // The first highlighted range holds the camera and gain/ISO parts, and the second
                // holds the temperature and suffix. The time part between them stays uncoloured.
                // INCLUSIVE_EXCLUSIVE lets text inserted at a range's start join the span, but
                // text inserted at its end does not.
                spanned.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.air_colorPrimary)
                    ), colorStart1, colorEnd1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanned.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.air_colorPrimary)
                    ), colorStart2, colorEnd2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                filenamePreviewTv.setAutoSplitEnabled(true)
                filenamePreviewTv.setText(spanned)
            }
        }
    }

    /**
     * 初始化主相机 主相机温控温度相关
     */
    private fun initMainCamCoolorTemp(controlBean: ControlListBean.ControlBean) {
        // The views below are touched, so the work is moved to the main thread in case the caller
        // is on another thread.
        ThreadUtils.runOnUiThread {
            // With no target posted yet, the bar and label show 0.
            val temp = ASIService.mainCameraCoolerTargetTemp.lastPostValue ?: 0f
            mainCoolerTargetTempTv.setText(Utils.formatTemp2StrUnit(temp, 0, false))
            if (ASIService.personalSettingTemp.lastPostValue == "F") {
                mainCameraSettingCoolerSeekBarMin = Utils.transTempC2F(controlBean.min.toFloat()).toInt()
                mainCoolerSeekbar.max = (Utils.transTempC2F(controlBean.max.toFloat()) - Utils.transTempC2F(controlBean.min.toFloat())).toInt()
                // Seek bar progress is stored as an offset from the minimum, because progress
                // cannot go below zero. For example, with min -20 and max 30 the bar max is 50,
                // and a target of -10 gives progress 10. In Fahrenheit mode both ends and the
                // target are converted before the offset is taken.
                mainCoolerSeekbar.progress = Utils.transTempC2F(temp).toInt() - mainCameraSettingCoolerSeekBarMin
            } else {
                mainCameraSettingCoolerSeekBarMin = controlBean.min
                mainCoolerSeekbar.max = controlBean.max - controlBean.min
                mainCoolerSeekbar.progress = temp.toInt() - mainCameraSettingCoolerSeekBarMin
            }
        }
    }

}
