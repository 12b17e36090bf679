package com.ixvivio.asiair.fragment

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.PlanRunSettingActivity
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.MySwitch
import com.drabenix.baselibrary.widget.CustomDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar

class PlanInPreviewFragment : BaseFragment() {

    private val TAG: String = javaClass.simpleName
    private var currentPlan: AutorunPlanBean.ResultBean? = null
    private var tipDialog: CustomDialog? = null
    var belownDialog: CustomDialog? = null
    var resetDialog: CustomDialog? = null

    private fun toggleShutdownPi(ms: MySwitch) {
        // The switch is flipped by hand rather than by its own click, and it flips even when no
        // plan is loaded; only a loaded plan gets the new shutdown_pi value saved through
        // editCurrentPlan().
        val checked = !ms.isChecked
        ms.isChecked = checked
        currentPlan?.let {
            it.shutdown_pi = checked
            editCurrentPlan()
        }
    }


    /**
     * 增加是否继续自动对中弹窗
     */
    fun askForStopAutoCenterDialog() {
        activity?.let {
            if (it.isFinishing) return
            // tipDialog is shared by the stop-auto-center, stop-plan and plan-error dialogs, so
            // opening any one of them first closes whichever one is still showing.
            if (tipDialog != null && tipDialog != null) tipDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            tipDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    tipDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    // Auto goto is marked as no longer in progress before exposure is stopped, so
                    // observers of inAutoGoToProcess see the change before the stop is issued.
                    ASIService.inAutoGoToProcess.postValue(false)
                    stopExposure()
                    tipDialog?.dismiss()
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.plan_dialog_for_stop_auto_center_title)
                it.findViewById<TextView>(R.id.tv_content).text =
                    getString(R.string.plan_dialog_for_stop_auto_center_content)
                it.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.continue_txt)
                it.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.stop)
                it.findViewById<TextView>(R.id.dialog_positive_btn)
                    .setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            }
            tipDialog?.show()
        }
    }


    private fun showMeridianFlipTip() {
        // The first argument is a key passed to DialogUtils along with the texts.
        DialogUtils.getInstance()?.showSingleBtnScrollDialog(
            "showMeridianFlipTip",
            requireActivity(),
            getString(R.string.alert_mount_amf_help_title),
            getString(R.string.alert_mount_amf_help_content),
            getString(R.string.common_confirm)
        )
    }

    private fun askForResetPlan() {
        activity?.let {
            if (it.isFinishing) return
            if (resetDialog != null && resetDialog != null) resetDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            resetDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    resetDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    // The reset and the state refresh run before the horizon check, so the plan is
                    // reset even if the user then cancels the below-horizon dialog.
                    resetPlanById()
                    getAppState()
                    resetDialog?.dismiss()
                    val targets = currentPlan?.targets
                    // One Calendar is reused for every target's start and end time.
                    val cal: Calendar = Calendar.getInstance()
                    // Enabled targets that are below the horizon at their start or end time
                    val belowHorizonTargets = ArrayList<String>()
                    targets?.let {
                        targets.forEach {
                            // Disabled targets are never checked or listed.
                            if (!it.isEnable) return@forEach
                            // RA is stored in hours, converted to degrees here
                            val record = StarDBRecord(
                                Constants.STAR_SS,
                                it.target_name,
                                it.target_coord[0].toDouble() * 15,
                                it.target_coord[1].toDouble(),
                                0
                            )
                            val starObject2 = StarObject2(record)
                            // Targets without plug data are skipped.
                            it.plug?.let { plub ->
                                cal.time = plub.star_date
                                val starTime = starObject2.getAltitudeByCalendar(cal)
                                cal.time = plub.complete_date
                                val endTime = starObject2.getAltitudeByCalendar(cal)
                                // A target is listed if it is below the horizon at either its
                                // start or its end time, not only at both.
                                if (starTime.alt < 0 || endTime.alt < 0) {
                                    belowHorizonTargets.add(it.target_name)
                                }
                            }
                        }
                        if (belowHorizonTargets.size > 0) {
                            var max5Targets = ""
                            // At most five names are joined. In English three targets give "A, B,
                            // And C". In Chinese they give "A、B、C". A single target gets no
                            // separator.
                            var max = Math.min(belowHorizonTargets.size, 5)
                            belowHorizonTargets.forEachIndexed { index, s ->
                                if (index < max) {
                                    max5Targets += s
                                    if (index < max - 1) {
                                        if (Constants.isChineseEnv) max5Targets += "、"
                                        else {
                                            max5Targets += ", "
                                            if (index == max - 2) {
                                                max5Targets += "And "
                                            }
                                        }
                                    }
                                }
                            }
                            var content =
                                getString(R.string.plan_dialog_for_below_horizon_less_5, max5Targets)
                            // Above five targets the other string is used, which also takes the
                            // full count, for example "8" when only five names are shown.
                            if (belowHorizonTargets.size > 5) {
                                content = getString(
                                    R.string.plan_dialog_for_below_horizon_more_5,
                                    max5Targets,
                                    belowHorizonTargets.size.toString()
                                )
                            }
                            showBelowHorizonDialog(content)
                            // Returning here skips the check-list dialog. The below-horizon
                            // dialog's start button opens it instead, and its cancel button ends
                            // the flow.
                            return@addViewOnclick
                        }
                    }
                    showMultiCheckListDialog()
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.hint)
                it.findViewById<TextView>(R.id.tv_content).text =
                    getString(R.string.plan_dialog_for_reset_plan)
                it.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.reset)
                it.findViewById<TextView>(R.id.dialog_positive_btn)
                    .setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            }
            // Navigation is hidden before show() is called.
            Utils.hideDialogNavigation(resetDialog)
            resetDialog?.show()
        }
    }

    private fun askForStopPlanDialog() {
        activity?.let {
            if (it.isFinishing) return
            if (tipDialog != null && tipDialog != null) tipDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            tipDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    tipDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    // askForStopPlanDialogEvent() also dismisses tipDialog, so this button needs
                    // no separate dismiss.
                    askForStopPlanDialogEvent()
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.plan_dialog_for_stop_title)
                it.findViewById<TextView>(R.id.tv_content).text =
                    getString(R.string.plan_dialog_for_stop_content)
                it.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.pause)
            }
            tipDialog?.show()
        }
    }

    /**
     * This is shared by the pause button and the 1401 event: it clears the auto goto flag, stops
     * exposure, then closes tipDialog.
     */
    private fun askForStopPlanDialogEvent() {
        ASIService.inAutoGoToProcess.postValue(false)
        stopExposure()
        tipDialog?.dismiss()
    }

    private fun showBelowHorizonDialog(content: String) {
        activity?.let {
            if (it.isFinishing) return
            if (belownDialog != null && belownDialog != null) belownDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            belownDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    belownDialog?.dismiss()
                }
                .addViewOnclick(R.id.dialog_positive_btn) {
                    belownDialog?.dismiss()
                    showMultiCheckListDialog()
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.plan_dialog_for_below_horizon_title)
                // The content is already formatted by the caller with the target names and count.
                it.findViewById<TextView>(R.id.tv_content).text = content
                it.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.plan_dialog_for_below_horizon_btn_cancel)
                it.findViewById<TextView>(R.id.dialog_positive_btn).text =
                    getString(R.string.start)
            }
            belownDialog?.show()
        }
    }

    private fun showPlanErrorDialog(title: String, content: String) {
        getActivity().let {
            if (it != null && it.isFinishing) return
            if (tipDialog != null && tipDialog != null) tipDialog?.dismiss()
            val builder = CustomDialog.Builder(activity as Context)
            tipDialog = builder
                .cancelTouchout(false)
                .view(R.layout.c_dialog_normal_layout)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn) {
                    tipDialog?.dismiss()
                    // Confirming closes the dialog and opens the plan run settings screen.
                    startActivity(Intent(activity, PlanRunSettingActivity::class.java))
                }
                .build()
            builder.customView.let {
                it.findViewById<TextView>(R.id.tv_title).text = title
                it.findViewById<TextView>(R.id.tv_content).text = content
                it.findViewById<TextView>(R.id.dialog_negative_btn).text =
                    getString(R.string.common_confirm)
            }
            tipDialog?.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // Only event type 1401 is handled, and it stops the plan only while the start checkbox is
        // checked; a missing checkbox counts as unchecked.
        if (event.eventType == 1401){
            ThreadUtils.runOnUiThread {
                if (getStartCheckBox()?.isChecked == true) {
                    LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All")
                    askForStopPlanDialogEvent()
                }
            }
        }
    }
}
