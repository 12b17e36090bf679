package com.ixvivio.asiair.activity

import android.app.Dialog
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.contrarywind.view.WheelView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.CsvFormat
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.util.AutorunCalcUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog

// This file shows one part of the PlanRunSettingActivity class: the wheel styling helpers,
// the confirmation and import dialogs, and the end time dialog confirm handler.
// Members declared in other parts and used here:
//   private val planOptLayout: LinearLayout
//   private val tvAutorunEndTime: TextView
//   private fun deletePlanById(planId: Int)
//   private fun resetPlanById(planId: Int)
//   private fun editCurrentPlan()
//   private fun deleteTarget(targetId: Int)
//   private fun importTarget2Plan(targetList: List<AutorunPlanBean.ResultBean.TargetsBean>, isImport: Boolean)
class PlanRunSettingActivity : BaseActivity() {

    private var calcUtils: AutorunCalcUtils? = null
    private var currentPlan: AutorunPlanBean.ResultBean? = null

    /**
     * Every call is null-safe, so a missing wheel is skipped. Both style helpers turn cycling off.
     */
    private fun applyStyle2Wheels(wheel: WheelView?) {
        wheel?.setCyclic(false)
        wheel?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wheel?.setTextColorOut(Color.parseColor("#888888"))
        wheel?.setTextSize(20F)
        wheel?.setLineSpacingMultiplier(2F)
    }

    /**
     * This variant takes its colours from resources and sets the divider colour to 0, which is
     * fully transparent.
     */
    private fun applyCyclicStyle2Wheels(wheel: WheelView) {
        wheel.setCyclic(false)
        wheel.setTextColorCenter(ContextCompat.getColor(this, R.color.color_text_333333))
        wheel.setTextColorOut(ContextCompat.getColor(this, R.color.color_text_888888))
        wheel.setTextSize(20F)
        wheel.setLineSpacingMultiplier(2F)
        wheel.setDividerColor(0)
    }

    var deleteDialog: CustomDialog ?= null;
    private fun askForResetPlan(planId: Int) {
        // Returning while the activity is finishing avoids showing a dialog on a window that is
        // going away.
        if (isFinishing) return
        // Any earlier reset dialog is dismissed before this field is replaced, so only one stays
        // on screen.
        resetDialog?.apply {
            if (this != null) {
                dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        resetDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _: View? ->
                resetDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) { _: View? ->
                resetPlanById(planId)
                // The reset runs before the dialog closes, whatever the outcome of resetPlanById.
                resetDialog?.dismiss()
            }
            .build()

        val mContentView = builder.customView
        (mContentView.findViewById<TextView>(R.id.tv_title)).text = getString(R.string.hint)
        (mContentView.findViewById<TextView>(R.id.tv_content)).text = getString(R.string.alert_plan_reset_content)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).text = getString(R.string.common_reset)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))

        // Navigation hiding is applied to the built dialog before show().
        Utils.hideDialogNavigation(this@PlanRunSettingActivity.resetDialog)
        resetDialog?.show()
    }
    var resetDialog: CustomDialog ?= null;

    private fun askForDeleteCurrentPlan(planId: Int) {
        if (isFinishing) return
        deleteDialog?.apply {
            if (this != null) {
                dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _: View? ->
                deleteDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) { _: View? ->
                deletePlanById(planId)
                deleteDialog?.dismiss() 
            }
            .build()

        val mContentView = builder.customView
        (mContentView.findViewById<TextView>(R.id.tv_title)).text = getString(R.string.hint)
        (mContentView.findViewById<TextView>(R.id.tv_content)).text = getString(R.string.alert_plan_delete_content)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).text = getString(R.string.common_delete)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))

        Utils.hideDialogNavigation(this@PlanRunSettingActivity.deleteDialog)
        deleteDialog?.show()
    }

    /**
     * This shares deleteDialog with plan deletion, so opening one closes the other.
     */
    private fun askForDeleteTarget(targetId: Int) {
        if (isFinishing) return
        deleteDialog?.apply {
            if (this != null) {
                dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _: View? ->
                deleteDialog?.dismiss() 
            }
            .addViewOnclick(R.id.dialog_positive_btn) { _: View? ->
                deleteTarget(targetId)
                deleteDialog?.dismiss() 
            }
            .build()

        val mContentView = builder.customView
        (mContentView.findViewById<TextView>(R.id.tv_title)).text = getString(R.string.hint)
        (mContentView.findViewById<TextView>(R.id.tv_content)).text = getString(R.string.alert_plan_target_delete_content)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).text = getString(R.string.common_delete)
        (mContentView.findViewById<TextView>(R.id.dialog_positive_btn)).setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))

        Utils.hideDialogNavigation(this@PlanRunSettingActivity.deleteDialog)
        deleteDialog?.show()
    }

    private fun showTipDialog(title: String, content: String) {
        DialogUtils.getInstance()?.showSingleBtnDialog(
            "showTipDialog",
            this,
            title,
            content,
            getString(R.string.common_ok)
        )
    }
    private fun showMeridianFlipTip() {
        DialogUtils.getInstance()?.showSingleBtnScrollDialog(
            "showMeridianFlipTip",
            this,
            getString(R.string.alert_mount_amf_help_title),
            getString(R.string.alert_mount_amf_help_content),
            getString(R.string.common_confirm)
        )
    }
    var importTargetDialog: CustomDialog ?= null;
    private fun showImportTargetDialog() {
        if (isFinishing) return
        importTargetDialog?.apply {
            if (this != null) {
                dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        importTargetDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_with_input_box)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _: View? ->
                importTargetDialog?.dismiss() 
            }
            .build()

        val mContentView = builder.customView
        val edtCsv = mContentView.findViewById<EditText>(R.id.edt_csv)
        val btnImport = mContentView.findViewById<TextView>(R.id.btn_import)
        btnImport.setOnClickListener {
            val csv = edtCsv.text.toString().trim()
            if (TextUtils.isEmpty(csv)) {
                edtCsv?.setText("")
                ToastUtil.showToast(R.string.plan_csv_format_err)
                return@setOnClickListener
            }
            // Lines are split on "\n" only, so any "\r" stays on each line for parseCsvEachLine.
            // Blank lines in the middle also reach the parser.
            val lineArray = Regex("\n").split(csv, 0).toTypedArray()
            if (lineArray.isEmpty()) {
                edtCsv?.setText("")
                ToastUtil.showToast(R.string.plan_csv_format_err)
                return@setOnClickListener
            }
            val importList = ArrayList<CsvFormat>()
            // A paste with only the header line leaves importList empty, which the check below
            // reports as a format error.
            for (i in lineArray.indices) {
                // The first line is the CSV header
                if (i == 0) continue
                LogUtil.d("CsvFormat", "$i  源 == ${lineArray[i]}")
                val csvFormat: CsvFormat? = calcUtils?.parseCsvEachLine(lineArray[i])
                // A single line the parser rejects aborts the whole import: the box is cleared and
                // nothing is added.
                if (csvFormat == null) {
                    edtCsv?.setText("")
                    ToastUtil.showToast(R.string.plan_csv_format_err)
                    return@setOnClickListener
                } else importList.add(csvFormat)
            }

            if(importList.isEmpty()) {
                edtCsv?.setText("")
                ToastUtil.showToast(R.string.plan_csv_format_err)
                return@setOnClickListener
            }

            // With no current plan, the limit check counts zero existing targets.
            val targetSize = currentPlan?.targets?.size ?: 0
            // The plan may hold at most 200 targets in total, so a paste that would push it past
            // that is refused whole. The text box is left as it is, so the user can trim it.
            if (targetSize + importList.size > 200) {
                ToastUtil.showToast(getString(R.string.target_add_limit,200))
                return@setOnClickListener
            }

            val importTargetList = ArrayList<AutorunPlanBean.ResultBean.TargetsBean>()
            val iMinTargetId = calcUtils?.createTargetId(currentPlan) ?: 1
            val iMinCaptureIndex = calcUtils?.getMaxCaptureIndex(currentPlan) ?: 0
            for ((index, it) in importList.withIndex()) {
                val newTarget = AutorunPlanBean.ResultBean.TargetsBean()

                // Imported targets get consecutive ids starting at createTargetId, or 1 without
                // calcUtils. For example, a start of 7 and three lines gives ids 7, 8 and 9.
                newTarget.id = iMinTargetId + index
                // Imported targets are added switched off and with no first delay; the user
                // enables them afterwards.
                newTarget.enable = false
                // Capture indexes run on from getMaxCaptureIndex. For example, a value of 4 and
                // three lines gives 4, 5 and 6.
                newTarget.capture_index = index + iMinCaptureIndex
                newTarget.delay_first = 0
                newTarget.target_name = it.nickName
                newTarget.target_original_name = it.realName
                newTarget.target_original_img = it.imageName
                newTarget.obj_type = ""


                val targetCoord = mutableListOf<Double>()
                targetCoord.add(it.ra2000)
                targetCoord.add(it.dec2000)
                newTarget.target_coord = targetCoord

                newTarget.target_angle = it.angle

                importTargetList.add(newTarget)
            }

            importTarget2Plan(importTargetList, true)
            importTargetDialog?.dismiss()
        }

        Utils.hideDialogNavigation(this@PlanRunSettingActivity.importTargetDialog)
        importTargetDialog?.show()
    }
    companion object {
        /**
         * This is kept in the companion object, so it reaches the activity's private members
         * through the activity argument.
         */
        private fun chooseEndTimeLambda61(
            time: WheelView,
            activity: PlanRunSettingActivity,
            time1: WheelView,
            minute: WheelView,
            second: WheelView,
            mDialog: Dialog,
            it: View
        ) {
            // Wheel position 0 means no end time, 1 means dawn and 2 means a set clock time.
            // value1 stays 0.0 unless position 2 is chosen.
            val currentItem = time.getCurrentItem()
            var value1 = 0.0
            val tvAutorunEndTime = activity.tvAutorunEndTime
            when (currentItem) {
                0 -> {
                    tvAutorunEndTime?.text = activity.getString(R.string.autorun_plan_end_time_none)
                    tvAutorunEndTime?.tag = AutorunPlanBean.TIME_NONE
                }
                1 -> {
                    // The sunrise time is shown in brackets after the label only when
                    // Constants.ristOfSun is not empty.
                    tvAutorunEndTime?.text = activity.getString(R.string.autorun_plan_end_time_dawn) + if (Constants.ristOfSun == "") "" else " (" + Constants.ristOfSun + ")"
                    tvAutorunEndTime?.tag = AutorunPlanBean.END_TIME_DAWN
                }
                2 -> {
                    value1 =
                        activity.calcUtils?.timeIntToDouble(
                            time1.currentItem, minute.currentItem,
                            second.currentItem
                        ) ?: 0.0
                    tvAutorunEndTime?.text  = activity.calcUtils?.timeIntToString(
                        time1.currentItem, minute.currentItem, second.currentItem
                    )
                    tvAutorunEndTime?.tag  = AutorunPlanBean.TIME_DATA
                }
            }
            // The choice is written into the plan and saved only while the plan options are
            // visible and a plan is loaded. Otherwise only the label and tag change.
            if (activity.planOptLayout.getVisibility() == View.VISIBLE && activity.currentPlan != null) {
                if (activity.currentPlan != null) {
                    // The type is read back from the tag set just above, so the label and the plan
                    // agree. If end_time is null nothing is stored, but editCurrentPlan still
                    // runs.
                    activity.currentPlan!!.end_time?.type =
                        activity.tvAutorunEndTime.getTag() as String?
                    activity.currentPlan!!.end_time?.hour = value1
                }
                activity.editCurrentPlan()
            }
            mDialog.dismiss()
        }
    }

}
