package com.ixvivio.asiair.fragment

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.ImageManagementActivity
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.widget.MyRadioGroup
import com.drabenix.baselibrary.widget.CustomDialog

class StackInPreviewFragment : BaseFragment() {
    private var llLiveCopy: LinearLayout? = null
    private var llLiveModes: LinearLayout? = null
    private var hubGroup: MyRadioGroup? = null
    private var copyGroup: MyRadioGroup? = null
    private var binGroup: MyRadioGroup? = null
    private var tvLiveExp: TextView? = null
    private var tvLiveLightDuration: TextView? = null
    private var tvLiveLightDurationLayout: RelativeLayout? = null
    private var tipForLiveExp: ImageView? = null
    private var tvLiveTime: TextView? = null
    private var tvLiveTimeLayout: RelativeLayout? = null

    private var flatCheckBox: CheckBox? = null
    private var darkCheckBox: CheckBox? = null
    private var biasCheckBox: CheckBox? = null

    private var flatTextView: TextView? = null
    private var darkTextView: TextView? = null
    private var biasTextView: TextView? = null

    private var liveSettingDialog: CustomDialog? = null
    private var dialogView: View? = null
    private var saveAllCheckBox: CheckBox? = null
    private var tvTip: TextView? = null
    private var copyRadio1: RadioButton? = null
    private var copyRadio2: RadioButton? = null
    private var copyRadio3: RadioButton? = null
    private var copyRadio4: RadioButton? = null

    private var binRadio1: RadioButton? = null
    private var binRadio2: RadioButton? = null
    private var binRadio3: RadioButton? = null
    private var binRadio4: RadioButton? = null

    private var liveSettingLayout: LinearLayout? = null
    private var liveSettingTitleLayout: LinearLayout? = null

    /**
     * Holds one of "light", "flat", "dark" or "bias"; the mode listener sets it and the restore
     * step reads it.
     */
    private var CURRENT_MODE = "light"

    // Builds the live-setting dialog, binds its views and wires their listeners.
    private fun showLiveSettingDialog() {
        if(activity!=null && !activity!!.isFinishing) {
            // Any earlier dialog is dismissed before a new one replaces the reference, so the old
            // instance is not left on screen without a handle.
            if (liveSettingDialog != null && liveSettingDialog != null) {
                liveSettingDialog!!.dismiss()
            }
            val dialogBuilder = CustomDialog.Builder(activity!!)
            liveSettingDialog =
                dialogBuilder.cancelTouchout(false).view(R.layout.c_dialog_live_setting)
                    .widthDimenRes(R.dimen.b_dp_360)
                    .heightDimenRes(R.dimen.b_dp_320)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        liveSettingDialog?.dismiss()
                    })
                    .addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener {
                        // While the start box is checked the positive button only closes the
                        // dialog and nothing is saved; otherwise the user is asked first when
                        // checkIfNeedForSaveAsk() says so, or the settings for the current mode
                        // are saved directly.
                        if(getStartCheckBox()?.isChecked == true) {
                            liveSettingDialog?.dismiss()
                        }else{
                            if(checkIfNeedForSaveAsk()){
                                askForSaveSettings()
                            }else {
                                saveLiveSettingByMode()
                            }
                        }
                    }).build()

            // customView is read only after build(), and every findViewById below depends on it.
            dialogView = dialogBuilder.customView

            hubGroup = dialogView?.findViewById(R.id.live_setting_hub_radios)
            binGroup = dialogView?.findViewById(R.id.live_setting_bin_radios)
            copyGroup = dialogView?.findViewById(R.id.live_setting_copy_radios)
            tvLiveExp = dialogView?.findViewById(R.id.live_setting_exp_value)
            tvLiveLightDurationLayout = dialogView?.findViewById(R.id.live_setting_light_duration)
            tvLiveLightDuration = dialogView?.findViewById(R.id.live_setting_light_duration_value)
            tvLiveTime = dialogView?.findViewById(R.id.live_setting_time)
            tvLiveTimeLayout = dialogView?.findViewById(R.id.live_setting_time_layout)
            llLiveCopy = dialogView?.findViewById(R.id.live_setting_copy)
            llLiveModes = dialogView?.findViewById(R.id.live_setting_other_modes)
            flatCheckBox = dialogView?.findViewById(R.id.flat_check_box)
            darkCheckBox = dialogView?.findViewById(R.id.dark_check_box)
            biasCheckBox = dialogView?.findViewById(R.id.bias_check_box)
            flatTextView = dialogView?.findViewById(R.id.live_setting_flat_value)
            darkTextView = dialogView?.findViewById(R.id.live_setting_dark_value)
            biasTextView = dialogView?.findViewById(R.id.live_setting_bias_value)
            saveAllCheckBox = dialogView?.findViewById(R.id.save_all_check_box)
            tvTip = dialogView?.findViewById(R.id.live_setting_tip)
            tipForLiveExp = dialogView?.findViewById(R.id.tip_for_live_exp)
            copyRadio1 = dialogView?.findViewById(R.id.live_radio_copy_1)
            copyRadio2 = dialogView?.findViewById(R.id.live_radio_copy_2)
            copyRadio3 = dialogView?.findViewById(R.id.live_radio_copy_3)
            copyRadio4 = dialogView?.findViewById(R.id.live_radio_copy_4)

            binRadio1 = dialogView?.findViewById(R.id.live_radio_bin_1)
            binRadio2 = dialogView?.findViewById(R.id.live_radio_bin_2)
            binRadio3 = dialogView?.findViewById(R.id.live_radio_bin_3)
            binRadio4 = dialogView?.findViewById(R.id.live_radio_bin_4)

            liveSettingLayout = dialogView?.findViewById(R.id.live_setting_layout)
            liveSettingTitleLayout = dialogView?.findViewById(R.id.live_setting_title_layout)

            // Each mode sets CURRENT_MODE, switches between the frame-count row and the
            // other-modes row, and sets the count choices: 5/10/15/20 for flat and dark,
            // 20/30/40/50 for bias. It then reloads the stored settings for that mode.
            hubGroup?.setOnCheckedChangeListener { radioGroup, checkId: Int ->
                radioGroup.findViewById<View>(checkId)
                if (checkId == R.id.hub_light) {
                    CURRENT_MODE = "light"
                    llLiveCopy?.visibility = View.GONE
                    llLiveModes?.visibility = View.VISIBLE
                    tvTip?.text = getString(R.string.live_set_cal_frame_use_tip)
                    tipForLiveExp?.visibility = View.GONE
                    tvLiveLightDurationLayout?.visibility = View.VISIBLE
                } else if (checkId == R.id.hub_flat) {
                    CURRENT_MODE = "flat"
                    llLiveCopy?.visibility = View.VISIBLE
                    llLiveModes?.visibility = View.GONE
                    copyRadio1?.text = "5"
                    copyRadio2?.text = "10"
                    copyRadio3?.text = "15"
                    copyRadio4?.text = "20"
                    tvTip?.text = getString(R.string.live_set_flat_build_tip)
                    tvLiveLightDurationLayout?.visibility = View.GONE
                } else if (checkId == R.id.hub_dark) {
                    CURRENT_MODE = "dark"
                    llLiveCopy?.visibility = View.VISIBLE
                    llLiveModes?.visibility = View.GONE
                    copyRadio1?.text = "5"
                    copyRadio2?.text = "10"
                    copyRadio3?.text = "15"
                    copyRadio4?.text = "20"
                    tvTip?.text = getString(R.string.live_set_dark_build_tip)
                    tipForLiveExp?.visibility = View.GONE
                    tvLiveLightDurationLayout?.visibility = View.GONE
                } else if (checkId == R.id.hub_bias) {
                    CURRENT_MODE = "bias"
                    llLiveCopy?.visibility = View.VISIBLE
                    llLiveModes?.visibility = View.GONE
                    copyRadio1?.text = "20"
                    copyRadio2?.text = "30"
                    copyRadio3?.text = "40"
                    copyRadio4?.text = "50"
                    tvTip?.text = getString(R.string.live_set_bias_build_tip)
                    tipForLiveExp?.visibility = View.GONE
                    tvLiveLightDurationLayout?.visibility = View.GONE
                }
                loadLiveSettingByMode()
            }
            // A different frame count changes the estimated time, so it is recomputed on every
            // change.
            copyGroup?.setOnCheckedChangeListener { _, _ ->
                estimateTime()
            }
            tvLiveExp?.setOnClickListener {
                this@StackInPreviewFragment.tvLiveExp?.let { it1 -> chooseExpTime(it1) }
            }
            tvLiveLightDuration?.setOnClickListener {
                // The tag must hold an Int or be null; a null tag means no duration is set yet,
                // and the click does nothing.
                val duration =
                    this@StackInPreviewFragment.tvLiveLightDuration?.tag as Int?
                if (duration != null) {
                    chooseLightDuration(duration)
                }
            }
            // Fills the duration field from the last value posted, so the dialog opens showing the
            // current setting.
            setLightStackDuration2UI(ASIService.stackLightDuration.lastPostValue)
            tipForLiveExp?.setOnClickListener {
                showTipDialog(
                    getString(R.string.hint),
                    getString(R.string.alert_live_set_exp_auto_help_content)
                )
            }
            flatTextView?.setOnClickListener {
                val intent = Intent(activity, ImageManagementActivity::class.java)
                intent.putExtra("action_tag", "pick_flat")
                val temp = flatTextView?.text.toString().trim()
                // split the shown path at its last '/' into folder and file name
                var index = -1
                var i = temp.length - 1
                while (i >= 0) {
                    if (temp[i] == '/') {
                        index = i
                        break
                    }
                    i--
                }
                // For "/a/b/c.fit" this gives init_path "/a/b" and init_file "c.fit". With no '/'
                // neither extra is added. A trailing '/' gives an empty init_file, and a
                // leading-only '/' gives an empty init_path.
                if (index >= 0) {
                    val filePath = temp.substring(0, index)
                    intent.putExtra("init_path", filePath)
                    intent.putExtra(
                        "init_file",
                        temp.substring(index, temp.length).replace("/", "")
                    )
                }
                // The request code tells the result handler that a flat file was picked, as the
                // dark and bias pickers below use their own codes.
                startActivityForResult(intent, Constants.REQUEST_CODE_CHOOSE_FIT_FOR_FLAT)
            }
            darkTextView?.setOnClickListener {
                val intent = Intent(activity, ImageManagementActivity::class.java)
                intent.putExtra("action_tag", "pick_dark")
                val temp = darkTextView?.text.toString().trim()
                var index = -1
                var i = temp.length - 1
                while (i >= 0) {
                    if (temp[i] == '/') {
                        index = i
                        break
                    }
                    i--
                }
                if (index >= 0) {
                    val filePath = temp.substring(0, index)
                    intent.putExtra("init_path", filePath)
                    intent.putExtra(
                        "init_file",
                        temp.substring(index, temp.length).replace("/", "")
                    )
                }
                startActivityForResult(intent, Constants.REQUEST_CODE_CHOOSE_FIT_FOR_DARK)
            }
            biasTextView?.setOnClickListener {
                val intent = Intent(activity, ImageManagementActivity::class.java)
                intent.putExtra("action_tag", "pick_bias")
                val temp = biasTextView?.text.toString().trim()
                var index = -1
                var i = temp.length - 1
                while (i >= 0) {
                    if (temp[i] == '/') {
                        index = i
                        break
                    }
                    i--
                }
                if (index >= 0) {
                    val filePath = temp.substring(0, index)
                    intent.putExtra("init_path", filePath)
                    intent.putExtra(
                        "init_file",
                        temp.substring(index, temp.length).replace("/", "")
                    )
                }
                startActivityForResult(intent, Constants.REQUEST_CODE_CHOOSE_FIT_FOR_BIAS)
            }
            // Bin choices are loaded before the mode is restored, so they are already in place
            // when the mode listener reloads its settings.
            loadLiveBinRadios()
            // CURRENT_MODE outlives the dialog, so reopening it selects the last mode used. Any
            // other value checks no button.
            when (CURRENT_MODE) {
                "light" ->  hubGroup?.check(R.id.hub_light)
                "flat" -> hubGroup?.check(R.id.hub_flat)
                "dark" -> hubGroup?.check(R.id.hub_dark)
                "bias" -> hubGroup?.check(R.id.hub_bias)
            }
            // While the start box is checked, the calibration and save-all boxes cannot be
            // changed, and the two layouts below are shown in their place.
            flatCheckBox?.isEnabled = !(getStartCheckBox()?.isChecked?:false)
            darkCheckBox?.isEnabled = !(getStartCheckBox()?.isChecked?:false)
            biasCheckBox?.isEnabled = !(getStartCheckBox()?.isChecked?:false)
            saveAllCheckBox?.isEnabled = !(getStartCheckBox()?.isChecked?:false)
            liveSettingLayout?.visibility = if (getStartCheckBox()?.isChecked?:false) View.VISIBLE else View.GONE
            liveSettingTitleLayout?.visibility = if (getStartCheckBox()?.isChecked?:false) View.VISIBLE else View.GONE

            // Tapping either shown layout explains, in a tip dialog, why the settings cannot be
            // changed.
            liveSettingLayout?.setOnClickListener {
                showTipDialog(
                    getString(R.string.alert_live_set_error_recording_title),
                    getString(R.string.alert_live_set_error_recording_content)
                )
            }

            liveSettingTitleLayout?.setOnClickListener {
                showTipDialog(
                    getString(R.string.alert_live_set_error_recording_title),
                    getString(R.string.alert_live_set_error_recording_content)
                )
            }

            // Navigation is hidden before show() so the dialog first appears without it.
            Utils.hideDialogNavigation(liveSettingDialog)
            liveSettingDialog?.show()
        }
    }

}
