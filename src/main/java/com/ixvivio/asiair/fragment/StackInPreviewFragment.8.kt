package com.ixvivio.asiair.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.EstimateTimeModel
import com.ixvivio.asiair.model.api.entity.LightStackDurationModel
import com.ixvivio.asiair.model.api.entity.StackSettingModel
import com.ixvivio.asiair.model.api.entity.UserPreference
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.view.pop.KeypadDoublePopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import org.json.JSONObject
import java.util.ArrayList

class StackInPreviewFragment : BaseFragment() {


    private var currentExp = 0.0

    private var viewExp: TextView? = null

    var saveAllCheckBox: CheckBox? = null
    private var isSaveAll = false

    private var compare_bin = 0

    private var compare_exp = 0.0

    var CURRENT_MODE: String = ""


    private fun supportBin(bin: Int): Boolean = bin2RadioButtonIdMap.containsKey(bin)

    private val lightStackDurationList: ArrayList<LightStackDurationModel> = ArrayList()

    var mBinder: ASIService.AirBinder? = null

    private var DEFAULT_BIN = 1
    private var DEFAULT_EXP = 3000000.0

    /**
     * Only bins 1, 2 and 4 have a radio button; supportBin is false for any other value.
     */
    private val bin2RadioButtonIdMap = mapOf(
        1 to R.id.rbBin1,
        2 to R.id.rbBin2,
        4 to R.id.rbBin4
    )

    /**
     * live api
     */
    private var tvLiveExp: TextView? = null
    private var tipForLiveExp: ImageView? = null
    private var tvLiveLightDuration: TextView? = null
    private var tvLiveCalibrationCamera: TextView? = null
    private var tvLiveCalibrationMode: TextView? = null
    private var ivLiveDeleteFrame: ImageView? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val estimateTimeListener = object : RequestCallBack<EstimateTimeModel> {
        // Missing h, m or s fields count as 0. Parts are not zero-padded, so 1 h 5 m 3 s becomes
        // "1:5:3".
        override fun onSuccess(json: String?, model: EstimateTimeModel?) {
            val h: Int = model?.h?.toInt() ?: 0
            val m: Int = model?.m?.toInt() ?: 0
            val s: Int = model?.s?.toInt() ?: 0
            "$h:$m:$s".let {
                ThreadUtils.runOnUiThread {
                }
            }

        }

        override fun onFail(errCode: Int, errMsg: String?) {

        }
    }

    /**
     * Posted to the UI thread so it can be called from socket callbacks. The tag keeps the
     * adjusted ZExp itself, not the text.
     */
    fun setExp2UI(exp: ZExp) {
        ThreadUtils.runOnUiThread {
            // The auto-exposure hint is shown only for an auto ZExp.
            tipForLiveExp?.visibility = if (exp.isAuto() == true) View.VISIBLE else View.GONE
            val rightfulExp = ZExpUtils.getRightfulExp(exp)
            tvLiveExp?.text = rightfulExp.toString(true)
            tvLiveExp?.tag = rightfulExp
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks change nothing. An absent "file_name" extra is posted as null.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constants.REQUEST_CODE_CHOOSE_FIT_FOR_FLAT -> {
                    ASIService.flatFileName.postValue(data?.getStringExtra("file_name"))
                }

                Constants.REQUEST_CODE_CHOOSE_FIT_FOR_DARK -> {
                    ASIService.darkFileName.postValue(data?.getStringExtra("file_name"))
                }

                Constants.REQUEST_CODE_CHOOSE_FIT_FOR_BIAS -> {
                    ASIService.biasFileName.postValue(data?.getStringExtra("file_name"))
                }
            }
        }
    }


    private fun chooseExpTime(view: TextView) {
        val tipTxt = getString(R.string.schedule_sequence_exp)
        // Flat mode gets its own recommended exposure list.
        val recommendList = ZExpUtils.getDefExpList(CURRENT_MODE == "flat")
        KeypadDoublePopupView(
            context = requireActivity(),
            view = view,
            tipTxt = tipTxt,
            minExpS = ZExpUtils.minExpS,
            maxExpS = ZExpUtils.maxExpS,
            typeInt = 6,
            recommendList = recommendList
        ).apply {
            callback = object : KeypadDoublePopupView.KeypadCallback {
                // Only a ZExp result updates the label and triggers a new time estimate; other
                // objects are ignored.
                override fun onSubmitDouble(expSample: Double?, expObj: Any) {
                    if (expObj is ZExp) {
                        setExp2UI(expObj)
                        estimateTime()
                    }
                }
            }
        }.let { popView -> DialogUtils.getInstance()?.showCustomDialog("showExpPickerDialog", requireActivity(), popView) }
    }

    //light stack duration in single
    private fun chooseLightDuration(selectValue: Int) {
        var selectOption = 0
        val dialog = Dialog(
            requireActivity(),
            R.style.WheelDialog
        )
        val dialogView = LayoutInflater.from(
            getActivity()
        )
            .inflate(R.layout.c_dialog_pickerview_options_1_black, null)
        dialog.setCancelable(true)
        dialog.setContentView(dialogView)
        dialog.create()
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        btnCancel.setTextSize(17f)
        val btnSubmit = dialogView.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.setTextSize(17f)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.live_set_stack_duration)
        val optionsPickerView =
            dialogView.findViewById<WheelView>(R.id.options1)
        val mWeekOptions = ArrayWheelAdapter(lightStackDurationList)
        // The wheel lists lightStackDurationList directly, so wheel positions match list indices
        // when the selection is submitted.
        optionsPickerView.setAdapter(mWeekOptions as WheelAdapter<*>?)
        optionsPickerView.setCyclic(false)
        optionsPickerView.setTextColorCenter(Color.parseColor("#FFFFFF"))
        optionsPickerView.setTextColorOut(Color.parseColor("#888888"))
        optionsPickerView.setTextSize(20f)
        optionsPickerView.setLineSpacingMultiplier(2.0f)
        // Preselects the row for the current value, or the first row when the value is not in the
        // list.
        selectOption = getLightStackDurationPosByValue(selectValue)
        optionsPickerView.setCurrentItem(selectOption)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnSubmit.setOnClickListener {
            val durationModel: LightStackDurationModel? = this@StackInPreviewFragment.lightStackDurationList[optionsPickerView.getCurrentItem()]
            this@StackInPreviewFragment.setLightStackDuration2UI(durationModel?.duration)
            dialog.dismiss()
        }
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
            dialogWindow.setGravity(Gravity.BOTTOM)
            val lp = dialogWindow.attributes
            // Full-width dialog anchored at the bottom, matching the slide animation.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp
        }
        dialog.show()
    }

    /**
     * Durations are in minutes. Null and negative values both show the no-limit text. Null stores
     * -1 in the tag, so setSaveAllConfig reads both cases back as no limit.
     */
    private fun setLightStackDuration2UI(durationInt: Int?) {

        if (durationInt == null) {
            tvLiveLightDuration?.text = StringUtils.getString(R.string.common_on_limit)
            tvLiveLightDuration?.tag = -1
        } else {
            if (durationInt < 0) {
                tvLiveLightDuration?.text = StringUtils.getString(R.string.common_on_limit)
            } else if (durationInt >= 60) {
                // Integer division gives whole hours, so 90 shows as "1h" and 150 as "2h". The tag
                // still keeps the exact minutes.
                tvLiveLightDuration?.text = (durationInt / 60).toString() + "h"
            } else {
                tvLiveLightDuration?.text = durationInt.toString() + "min"
            }
            tvLiveLightDuration?.tag = durationInt
        }
    }

    /**
     * Returns the index of the first entry whose duration matches. Entries with a null duration
     * are skipped. With no match, or an empty list, the first row (0) is returned.
     */
    private fun getLightStackDurationPosByValue(durationInt: Int): Int {
        for ((index, itemInt) in lightStackDurationList.toMutableList().withIndex()) {
            itemInt.duration?.let {
                if (it == durationInt) {
                    return index
                }
            }
        }
        return 0
    }


    //res
    private var resArr: List<String>? = null
    private var resValArr: List<String>? = null
    private var resValArrForRender: List<String>? = null
    private var resValArrForPre: List<String>? = null
    private var listPreview: ArrayList<String> = arrayListOf()

    private var previewRes = 0


    private var curCountPos: Int = 1


    private var startTime: Long = 0
    private fun estimateTime() {

        // The estimate is always requested with bin 1, whatever bin the mode has selected.
        val binPos = 1

        // With no tag, this falls back to currentExp as loaded by initExposureParmas. An auto
        // exposure is sent as -1.0 rather than as its stored value.
        val expWithUnit = if (viewExp?.tag == null) currentExp else {
            val ze = viewExp?.tag as? ZExp
            if (ze?.isAuto() == true) -1.0 else ze?.expValue
        }

        try {
            expWithUnit?.let {
                var exp_s = it
                // Skipped when no exposure can be resolved, for example when the tag holds
                // something other than a ZExp.
                if (it >= 1L) exp_s /= it

                MainCameraManager.getInstance().cloudEstimate(
                    exp_ms = exp_s * 1000f,
                    bin = binPos,
                    callBack = estimateTimeListener
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    private fun getCalibParams() {
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // A result of 0 is treated as unset and replaced by a default count: 5 for flat
                // and dark, 20 for bias. Any other mode posts nothing.
                val result = JSONObject(json).optInt("result")
                when (CURRENT_MODE) {
                    "flat" -> {
                        ASIService.flatCopys.postValue(if (result == 0) 5 else result)
                    }

                    "dark" -> {
                        ASIService.darkCopys.postValue(if (result == 0) 5 else result)
                    }

                    "bias" -> {
                        ASIService.biasCopys.postValue(if (result == 0) 20 else result)
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        }, "get_calib_param", CURRENT_MODE)
    }

    private fun setCalibParams(mode: String, copys: Int) {
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if (json != null) {
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {
                            return
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "set_calib_param", mode, copys)
    }

    /**
     * Reads the last posted UserPreference; if none has been posted yet, nothing changes. The
     * compare_ fields keep the bin and exposure as loaded, per mode. A missing bin or exposure
     * falls back to DEFAULT_BIN / DEFAULT_EXP.
     */
    private fun getAppSettingFromPi() {
        (ASIService.userPreference.lastPostValue as? UserPreference)?.let {
            when (CURRENT_MODE) {
                "bias" -> {
                    compare_bin = it.bias_bin ?: DEFAULT_BIN
                    setBinRadioButtonCheck(compare_bin)


                    compare_exp = it.bias_exposure?.toDouble() ?: DEFAULT_EXP
                    setExp2UI(ZExp(compare_exp))
                }

                "dark" -> {
                    compare_bin = it.dark_bin ?: DEFAULT_BIN
                    setBinRadioButtonCheck(compare_bin)

                    compare_exp = it.dark_exposure?.toDouble() ?: DEFAULT_EXP
                    setExp2UI(ZExp(compare_exp))
                }

                "flat" -> {
                    compare_bin = it.flat_bin ?: DEFAULT_BIN
                    setBinRadioButtonCheck(compare_bin)

                    // With auto flat exposure, compare_exp is recorded as 0.0 while the UI shows
                    // ZExp(-1.0, true), so the two deliberately differ.
                    if (it.flat_auto_exp == true) {
                        compare_exp = 0.0
                        setExp2UI(ZExp(-1.0, true))
                    } else {
                        compare_exp = it.flat_exposure?.toDouble() ?: DEFAULT_EXP
                        setExp2UI(ZExp(compare_exp))
                    }
                }

                "light" -> {
                    compare_bin = it.light_bin ?: DEFAULT_BIN
                    setBinRadioButtonCheck(compare_bin)

                    compare_exp = it.light_exposure?.toDouble() ?: DEFAULT_EXP
                    setExp2UI(ZExp(compare_exp))
                }
            }
        }


    }

    /**
     * Unlike getAppSettingFromPi, this touches no views and only fills currentExp. It runs only
     * when a UserPreference has been posted. If CURRENT_MODE matches no case, the defaults are
     * used.
     */
    fun initExposureParmas(){
        (ASIService.userPreference.lastPostValue as? UserPreference)?.let {
            var tempbin: Int = DEFAULT_BIN
            var tempexp: Double = DEFAULT_EXP
            when (CURRENT_MODE) {
                "bias" -> {
                    tempbin = it.bias_bin ?: DEFAULT_BIN
                    tempexp = it.bias_exposure?.toDouble() ?: DEFAULT_EXP
                }

                "dark" -> {
                    tempbin = it.dark_bin ?: DEFAULT_BIN
                    tempexp = it.dark_exposure?.toDouble() ?: DEFAULT_EXP
                }

                "flat" -> {
                    tempbin = it.flat_bin ?: DEFAULT_BIN
                    // auto exposure keeps the default exposure
                    if (it.flat_auto_exp != true) {
                        tempexp = it.flat_exposure?.toDouble() ?: DEFAULT_EXP
                    }
                }

                "light" -> {
                    tempbin = it.light_bin ?: DEFAULT_BIN
                    tempexp = it.light_exposure?.toDouble() ?: DEFAULT_EXP
                }
            }
            supportBin(tempbin)
            // estimateTime uses currentExp when the exposure view carries no tag.
            currentExp = tempexp
        }
    }

    private fun getSaveAllConfig() {
        MainCameraManager.getInstance().getStackSetting(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if (json != null) {
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {

                            // Only light mode uses the save-all and duration settings; other modes
                            // ignore the reply.
                            if (CURRENT_MODE != "light")
                                return
                            val success = optBoolean("success", false)
                            if (success) {
                                val jsonStack = optJSONObject("STACK")
                                jsonStack?.apply {
                                    val isSaveAll = optBoolean("SaveAllFrames", false)
                                    // A missing DurationMin becomes -1, which shows as no limit.
                                    val durationMin = optInt("DurationMin", -1)
                                    saveAllCheckBox?.isChecked = isSaveAll
                                    setLightStackDuration2UI(durationMin)

                                }
                                return
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    fun setSaveAllConfig() {
        val setStackSettingModel = StackSettingModel().apply {
            isSaveDiscreteFrame = saveAllCheckBox?.isChecked == true
            // The tag is the minute count set by setLightStackDuration2UI. A missing tag is sent
            // as -1 (no limit).
            lightDurationMin = (tvLiveLightDuration?.tag as Int?) ?: -1

        }
        MainCameraManager.getInstance().setStackSetting(mBinder, setStackSettingModel, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                saveAllCheckBox?.let {
                    // The checkbox state is posted only after a successful reply, so observers see
                    // the state the device accepted.
                    ASIService.isSaveFrame.postValue(it.isChecked)
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
        })
    }

    fun setStackType(type: String, isAutoExp: Boolean = false) {
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if (json != null) {
                    // Only in light mode does a successful change reload the bin and exposure from
                    // the stored preferences.
                    if (CURRENT_MODE != "light")
                        return
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {
                            val success = optBoolean("success", false)
                            if (success) {

                                getAppSettingFromPi()

                                return
                            }
                        }

                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "set_stack_type", type, isAutoExp)
    }


    fun getCalibFrameNames() {
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // All three lists are cleared before parsing. A failed code, a missing key or an
                // empty array therefore leaves that list empty instead of holding stale names.
                ASIService.fileNamesFlat.postValue(arrayListOf())
                ASIService.fileNamesDark.postValue(arrayListOf())
                ASIService.fileNamesBias.postValue(arrayListOf())
                if (json != null) {
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        if (code == 0) {

                            // Keys "0", "1" and "2" carry the flat, dark and bias file names, in
                            // that order.
                            for (i in 0..2) {
                                val jsonArray = optJSONArray(i.toString())
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    val mlist = ArrayList<String>()
                                    for (j in 0 until jsonArray.length()) {
                                        mlist.add(jsonArray.optString(j))
                                    }
                                    when (i) {
                                        0 -> {
                                            ASIService.fileNamesFlat.postValue(mlist)
                                        }

                                        1 -> {
                                            ASIService.fileNamesDark.postValue(mlist)
                                        }

                                        2 -> {
                                            ASIService.fileNamesBias.postValue(mlist)
                                        }
                                    }
                                }
                            }
                            return
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "get_calib_frame")
    }

    fun setCalibFrameName(mode: String, filename: String, enable: Boolean) {
        this.mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                if (json != null) {
                    JSONObject(json).apply {
                        val code = optInt("code", -1)
                        // On code 0 only the refresh flag for the given mode is raised. An unknown
                        // mode raises none.
                        if (code == 0) {

                            when (mode) {
                                "bias" -> {
                                    ASIService.fileRefreshBias.postValue(true)
                                }

                                "dark" -> {
                                    ASIService.fileRefreshDark.postValue(true)
                                }

                                "flat" -> {
                                    ASIService.fileRefreshFlat.postValue(true)

                                }
                            }

                            return
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }
        }, "set_calib_frame", mode, filename, enable)
    }


    private fun dealSaveFailJson(json: String?, type: String) {
        json?.apply {

            with(JSONObject(this)) {
                // optInt returns 0 when "code" is absent, which takes the toast branch.
                val codeNow = optInt("code")
                val errorMsg = optString("error")

                // These three codes show a dialog with type formatted into the message. Every
                // other code shows the server's error text as a toast.
                when (codeNow) {
                    207,
                    210,
                    255 -> {
                        ThreadUtils.runOnUiThread {
                            val tipTitle = getString(R.string.live_tip_calibrations_no_exist_title)
                            val tipTxt = getString(R.string.live_tip_calibrations_no_exist_content)
                            val content = String.format(tipTxt, type)
                            showTipDialog(
                                tipTitle, content
                            )
                        }
                    }

                    else -> {
                        ToastUtil.showToast(errorMsg)
                    }
                }
            }

        }

    }


    fun showTipDialog(title: String, content: String) {
        DialogUtils.getInstance()
            ?.showHintModeDialog(requireActivity(), title, content, getString(R.string.common_i_know), object : DialogInterface.OnClickListener {
                override fun onConfirm() {

                }

                override fun onCancel() {
                }
            })
    }
}
