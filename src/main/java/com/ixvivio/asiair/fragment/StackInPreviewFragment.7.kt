package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.view.widget.MyRadioGroup
import com.drabenix.baselibrary.widget.CustomDialog

class StackInPreviewFragment : BaseFragment() {
    private val TAG = javaClass.simpleName
    private var tvLiveLightDuration: TextView? = null
    private var tvLiveTime: TextView? = null
    private var tvLiveTimeLayout: RelativeLayout? = null
    private var tvLiveExp: TextView? = null
    private var flatCheckBox: CheckBox? = null
    private var darkCheckBox: CheckBox? = null
    private var biasCheckBox: CheckBox? = null
    private var flatTextView: TextView? = null
    private var darkTextView: TextView? = null
    private var biasTextView: TextView? = null
    internal var mBinder: ASIService.AirBinder? = null

    private var binGroup: MyRadioGroup? = null
    private var binRadio1: RadioButton? = null
    private var binRadio2: RadioButton? = null
    private var binRadio3: RadioButton? = null
    private var binRadio4: RadioButton? = null

    private var copyGroup: MyRadioGroup? = null
    private var copyRadio1: RadioButton? = null
    private var copyRadio2: RadioButton? = null
    private var copyRadio3: RadioButton? = null
    private var copyRadio4: RadioButton? = null

    internal var currentExp:Double = 0.0
    private var CURRENT_MODE = ""
    private var compare_mode = ""
    private var compare_bin = 0
    private var compare_exp = 0.0

    private var dialogView: View? = null
    private var supportBinList: List<Int>? = null
    private var liveSettingDialog: CustomDialog? = null

    private fun estimateTime() {
        // The views only exist once the settings dialog has been built, so nothing is estimated
        // before that.
        if (dialogView == null || copyGroup == null || tvLiveExp == null) {
            return
        }
        val copys = getCopyRadioButtonValue()
        val z_exp = tvLiveExp?.getTag() as ZExp?
        if (z_exp == null) {
            return
        }
        // Auto exposure has no fixed length, so no estimate can be shown and the row is hidden.
        if (z_exp.isAuto == true) {
            tvLiveTimeLayout?.visibility = View.GONE
        } else {
            tvLiveTimeLayout?.visibility = View.VISIBLE
            // Rounds up to whole seconds, e.g. 3 copies at 2.5 s each give 7.5, shown as 8 s.
            val estimate = kotlin.math.ceil((copys * z_exp.valueS).toDouble()).toInt()
            tvLiveTime?.text =
                getString(R.string.live_set_estimate_duration) + Utils.getFormatHMS(
                    activity, estimate
                )
        }
    }

    /**
     * 通过CURRENT_MODE从样机获取的live设置数据
     */
    private fun loadLiveSettingByMode() {
        // App settings are read for every mode. Light also needs the calibration file names and
        // the save-all setting.
        getAppSettingFromPi()
        when (CURRENT_MODE) {
            "flat" -> {
                getCalibParams()
            }

            "dark" -> {
                getCalibParams()
            }

            "bias" -> {
                getCalibParams()
            }

            "light" -> {
                getCalibFrameNames()
                getSaveAllConfig()
            }
        }
    }

    /**
     * 根据每个模式保存live设置
     */
    private fun saveLiveSettingByMode() {
        val binIndex = getBinRadioButtonIndex()
        // With no exposure chosen, 5 s is used, the same default the change check compares
        // against.
        val z_exp = (tvLiveExp?.tag ?: ZExp(5.0)) as ZExp
        if (CURRENT_MODE == "light") {
            // The duration tag is in minutes. It must be longer than one exposure, e.g. 1 min = 60
            // s, so a 60 s exposure is rejected.
            val lightDuration = tvLiveLightDuration?.tag as Int?
            if (lightDuration != null && lightDuration > 0) {
                val durationSec = lightDuration * 60
                if (durationSec <= z_exp.valueS) {
                    ToastUtil.showToast(getString(R.string.toast_live_set_error_exp_noncompliance))
                    return
                }
                LogUtil.d(TAG, "durationSec $durationSec exp ${z_exp.valueS}")
            }

            //选择flat时必须同时选择bias
            if (flatCheckBox?.isChecked == true && biasCheckBox?.isChecked != true) {
                ThreadUtils.runOnUiThread {
                    showTipDialog(
                        getString(R.string.live_tip_bias_required_title),
                        getString(R.string.live_tip_bias_required_content)
                    )
                }
                return
            }

            // Flat is sent first and dark only from flat's success callback. Stack type, bin and
            // exposure are applied, and the dialog closed, only after both succeed.
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(response: String) {
                    val darkPath = getDarkTextView()?.text.toString().trim()
                    mBinder?.sendMainCmd(
                        object : RequestSimpleCallBack() {
                            override fun onSuccess(response: String) {
                                setStackType(CURRENT_MODE, false)
                                mBinder?.sendMainCmd("set_camera_bin", binIndex)
                                mBinder?.setMainExposure(z_exp.valueUs)
                                currentExp = z_exp.valueS
                                liveSettingDialog?.dismiss()
                            }
                        }, "set_calib_frame", "dark", darkPath, getDarkCheckBox()?.isChecked == true
                    )
                }

                // With error code 1 nothing is reported and the dialog stays open.
                override fun onFail(errCode: Int, response: String) {
                    if (errCode == 1) {
                        return
                    }
                    val text = getString(R.string.common_flat)
                    dealSaveFailJson(response, text)
                }
            }, "set_calib_frame", "flat", flatTextView?.text.toString().trim(), flatCheckBox != null && flatCheckBox!!.isChecked)
        } else { //非light
            when (CURRENT_MODE) {
                "bias" -> {
                    setCalibParams(CURRENT_MODE, getCopyRadioButtonValue())
                    mBinder?.submitUserPreference(mutableMapOf(
                        "bias_bin" to binIndex,
                        "bias_exposure" to z_exp.valueS
                    ))
                }

                "dark" -> {
                    setCalibParams(CURRENT_MODE, getCopyRadioButtonValue())
                    mBinder?.submitUserPreference(mutableMapOf(
                        "dark_bin" to binIndex,
                        "dark_exposure" to z_exp.valueS
                    ))
                }

                "flat" -> {
                    setCalibParams(CURRENT_MODE, getCopyRadioButtonValue())
                    mBinder?.submitUserPreference(mutableMapOf(
                        "flat_bin" to binIndex,
                        "flat_exposure" to z_exp.valueS,
                        "flat_auto_exp" to (z_exp.isAuto == true)
                    ))
                }
            }

            //显示stack数据来源
            setStackType(
                CURRENT_MODE,
                CURRENT_MODE == "flat" && z_exp.isAuto == true
            )
            //set image parameter
            mBinder?.sendMainCmd("set_camera_bin", binIndex)
            mBinder?.setMainExposure(z_exp.valueUs)
            currentExp = z_exp.valueS.toDouble()

            liveSettingDialog?.dismiss()
        }
    }

    /**
     * 判断是否需要询问保存（light模式下补充flat，dark，bias的判断）
     */
    private fun checkIfNeedForSaveAsk(): Boolean {
        // With no stacked frames there is nothing to lose, so no confirmation is asked.
        val frameCount: Int = ASIService.stackedFrame.lastPostValue as Int? ?: 0
        if (frameCount == 0) {
            return false
        }

        if (compare_mode != CURRENT_MODE) {
            return true
        }
        if (compare_bin != getBinRadioButtonIndex()) {
            return true
        }

        // This local shadows the currentExp property and reads the exposure still in the dialog.
        val currentExp: Double = tvLiveExp?.tag?.let{ (it as ZExp).valueS } ?: 5.0
        if (compare_exp != currentExp) {
            return true
        }

        //只有light在保存的模式内，再次对比其中的flat，dark,bias及文件名
        if (CURRENT_MODE == "light") {
            if (ASIService.flatEnable.lastPostValue != (flatCheckBox != null && flatCheckBox!!.isChecked)) {
                return true
            }
            if (ASIService.darkEnable.lastPostValue != (darkCheckBox != null && darkCheckBox!!.isChecked)) {
                return true
            }
            if (ASIService.biasEnable.lastPostValue != (biasCheckBox != null && biasCheckBox!!.isChecked)) {
                return true
            }
            if (ASIService.flatFileName.lastPostValue != flatTextView?.text.toString().trim()) {
                return true
            }
            if (ASIService.darkFileName.lastPostValue != darkTextView?.text.toString().trim()) {
                return true
            }
            return ASIService.biasFileName.lastPostValue != biasTextView?.text.toString().trim()
        }

        //对比copy
        if (frameCount >= getCopyRadioButtonValue()) {
            return true
        }
        return false
    }

    /**
     * All bins are hidden first, so only bins in supportBinList end up visible. A null list leaves
     * them all hidden.
     */
    private fun loadLiveBinRadios() {
        binRadio1?.visibility = View.GONE
        binRadio2?.visibility = View.GONE
        binRadio3?.visibility = View.GONE
        binRadio4?.visibility = View.GONE
        supportBinList?.forEach { supportBin ->
            if (supportBin == 1) {
                binRadio1?.visibility = View.VISIBLE
            }
            if (supportBin == 2) {
                binRadio2?.visibility = View.VISIBLE
            }
            if (supportBin == 3) {
                binRadio3?.visibility = View.VISIBLE
            }
            if (supportBin == 4) {
                binRadio4?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike the bin index, this yields 0 when nothing is checked.
     */
    private fun getCopyRadioButtonIndex(): Int {
        return when (copyGroup?.checkedRadioButtonId) {
            R.id.live_radio_copy_1 -> 1
            R.id.live_radio_copy_2 -> 2
            R.id.live_radio_copy_3 -> 3
            R.id.live_radio_copy_4 -> 4
            else -> 0
        }
    }

    /**
     * Returns the number on the checked button's label, not its position. Returns 1 when nothing
     * is checked; a non-numeric label throws NumberFormatException.
     */
    private fun getCopyRadioButtonValue(): Int {
        var value = 1
        val btn = dialogView?.findViewById<RadioButton>(copyGroup?.checkedRadioButtonId ?: 0)
        btn?.let {
            value = btn.text.toString().toInt()
        }
        return value
    }

    /**
     * Buttons are matched by their label number. A value matching no label leaves the current
     * choice unchanged.
     */
    private fun setCopyRadioButtonCheck(copys: Int) {
        if (copyRadio4 == null) {
            return
        }
        if ((copyRadio1?.text.toString().toInt() == copys)) {
            copyRadio1?.isChecked = true
        }
        if ((copyRadio2?.text.toString().toInt() == copys)) {
            copyRadio2?.isChecked = true
        }
        if ((copyRadio3?.text.toString().toInt() == copys)) {
            copyRadio3?.isChecked = true
        }
        if ((copyRadio4?.text.toString().toInt() == copys)) {
            copyRadio4?.isChecked = true
        }
        // The copy count feeds the time estimate, so it is refreshed after every change.
        estimateTime()
    }

    /**
     * Falls back to bin 1 when nothing is checked.
     */
    private fun getBinRadioButtonIndex(): Int {
        return when (binGroup?.checkedRadioButtonId) {
            R.id.live_radio_bin_1 -> 1
            R.id.live_radio_bin_2 -> 2
            R.id.live_radio_bin_3 -> 3
            R.id.live_radio_bin_4 -> 4
            else -> 1
        }
    }

    private fun setBinRadioButtonCheck(bin: Int) {
        if (binRadio4 == null) {
            return
        }
        // This may be called from device callbacks, so the check is posted to the UI thread.
        ThreadUtils.runOnUiThread {
            if (supportBin(bin)) {
                when (bin) {
                    1 -> binRadio1?.isChecked = true
                    2 -> binRadio2?.isChecked = true
                    3 -> binRadio3?.isChecked = true
                    4 -> binRadio4?.isChecked = true
                }
            } else {
                // A bin the camera does not report falls back to bin 1.
                binRadio1?.isChecked = true
            }
        }
    }

    /**
     * 确认是否支持bin检查
     *
     * @param bin           需要检查的bin
     * @return true 支持 false不支持
     */
    private fun supportBin(bin: Int): Boolean {
        // Without camera info no bin counts as supported, so callers fall back to bin 1.
        val info: CameraInfo? = ASIService.mainCameraInfo.lastPostValue as CameraInfo?
        info?.let {
            info.supportBins?.forEach { supportBinList ->
                if (supportBinList == bin) {
                    return true
                }
            }
        }
        return false
    }

}
