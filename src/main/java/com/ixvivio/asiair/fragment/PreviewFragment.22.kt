package com.ixvivio.asiair.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.service.ASIService
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Timer

class PreviewFragment : BaseFragment() {
    private var whichPage: AirLiveData<Int>? = null
    var mBinder: ASIService.AirBinder? = null
    var gotoingDialog: CustomDialog? = null
    var pageMode: String? = null
    private var targetTitleTvInGotoDialog: TextView? = null
    private var isImageGoto: Boolean = false
    private var auto_tvStepMsg: TextView? = null
    private var auto_tvStepLog: TextView? = null
    private var auto_tvStepLogTime: TextView? = null
    private var iv_step_loading_1: AVLoadingIndicatorView? = null
    private var iv_step_loading_2: AVLoadingIndicatorView? = null
    private var iv_step_finish_1: ImageView? = null
    private var iv_step_finish_2: ImageView? = null
    private var auto_expTimer: Timer? = null
    private var auto_solveTimer: Timer? = null
    private var auto_finishTimer: Timer? = null
    private var auto_caaInAcLayout: LinearLayout? = null
    private var auto_ivStepFinish3: ImageView? = null
    private var auto_ivStepLoading3: AVLoadingIndicatorView? = null
    private var auto_tvCaaMsg: TextView? = null
    private var autoTargetRaDec1: TextView? = null
    private var auto_llFinish: LinearLayout? = null
    private var auto_llRetry: LinearLayout? = null
    private var auto_tvFinish: TextView? = null
    private var auto_btnCancel: TextView? = null
    private var auto_tvTitle: TextView? = null
    var auto_tvTargetAngle: TextView? = null
    private var auto_tvCurrentAngle: TextView? = null

    var flipTurns = 0
    private var auto_last_solve_success = false

    /**
     * Cancel restores the RA/Dec refresh rate to 10 and stops the mount through the activity
     * before dismissing, so a goto cancelled here does not keep moving.
     */
    private fun onGotoCancelClicked(activity: AirActivity?, fragment: PreviewFragment, view: View?) {
        ASIService.refreshRaDecRate.postValue(10)
        activity?.stopPark()
        gotoingDialog?.dismiss()
    }

    /**
     * Does nothing when the activity is null or finishing. Otherwise any existing dialog is
     * replaced, so only one goto dialog is shown at a time.
     */
    fun showGotoingDialog() {
        val activity = activity as AirActivity?

        if (activity == null || (null != activity && activity.isFinishing)) {
            return
        }
        if (null != gotoingDialog) {
            gotoingDialog!!.dismiss()
        }
        var targetName: String = tvTargetName?.text.toString()
        // A bare "_" counts as no name, so the generic target label is used instead.
        if (targetName == "_") targetName = ""
        if (TextUtils.isEmpty(targetName)) {
            targetName = getString(R.string.common_target)
        }
        val targetRa: String = telescopeTargetRaVal?.text.toString()
        val targetDec: String = telescopeTargetDecVal?.text.toString()
        val builder = CustomDialog.Builder(activity as Context)
        gotoingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_goto_ing)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.goto_cancel_btn) { view: View? ->
                onGotoCancelClicked(activity, this, view)
            }
            .build()
        val customView = builder.customView
        targetTitleTvInGotoDialog = customView.findViewById<TextView>(R.id.target_title)
        if (isImageGoto) {
            targetTitleTvInGotoDialog?.text = getString(R.string.go_to) + " " + targetName
        } else {
            targetTitleTvInGotoDialog?.text = getString(R.string.go_to) + " " + targetName
        }
        val target_ra_dec = customView.findViewById<TextView>(R.id.target_ra_dec)
        target_ra_dec.text = "$targetRa / $targetDec"
        val current_ra_dec = customView.findViewById<TextView>(R.id.current_ra_dec)
        ASIService.currentMountRaDecPosn.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            current_ra_dec.text = "${it.ra.raString} / ${it.dec.decString}"
        }
        // Re-posts the current mount position so the new dialog's current RA/Dec field is filled
        // at once, not only on the next position update.
        ASIService.currentMountRaDecPosn.rePostValue()

        //关闭时需要将当前赤经赤纬定时返回速率调整为默认
        gotoingDialog?.setOnDismissListener {
            ASIService.refreshRaDecRate.postValue(10)
            setFullScreen2023(requireActivity())
            when (whichPage?.lastPostValue) {
                2, 6 -> mBinder?.meridDelta
                else -> Unit
            }
        }
        gotoingDialog?.show()
    }

    /**
     * target_ra is in hours and target_dec in degrees. When is_flip is true, the title shows the
     * flip turn count, and target_name is ignored.
     */
    fun showGotoingWithAutoCenterDialog(is_flip: Boolean = false, target_ra: Double? = null, target_dec: Double? = null, target_name: String? = null, target_angle: Double? = null) {
        val target_hint = if (is_flip) {
            when (flipTurns) {
                1 -> getString(R.string.ac_wait_flip_dialog_title_1)
                2 -> getString(R.string.ac_wait_flip_dialog_title_2)
                3 -> getString(R.string.ac_wait_flip_dialog_title_3)
                else -> getString(R.string.ac_wait_flip_dialog_title_n, flipTurns)
            }
        } else {
            // The user-chosen name is cleared on every non-flip call, even when target_name is
            // given, so a later goto never reuses it. This happens before the early returns below,
            // so it is consumed even if no dialog is shown.
            val tempName = Constants.goToTargetNameByUser
            Constants.goToTargetNameByUser = ""
            val tempTargetName = target_name ?: tempName
            val targetName = if (TextUtils.isEmpty(tempTargetName)) getString(R.string.common_target) else tempTargetName
            getString(R.string.go_to) + " " + targetName
        }

        // An already showing dialog is kept as is; its title and coordinates are not refreshed.
        if (gotoingDialog != null && gotoingDialog!!.isShowing) {
            return
        }
        var target_ra_value = telescopeTargetRaVal?.text.toString()
        var target_dec_value = telescopeTargetDecVal?.text.toString()
        // One hour of RA is 15 degrees, e.g. 5.5 h becomes 82.5° before formatting.
        if (target_ra != null) {
            // hours to degrees
            target_ra_value = RA(target_ra * 15).raString
        }
        if (target_dec != null) {
            target_dec_value = DEC(target_dec).decString
        }
        // Each new auto-center session starts out assuming the last solve succeeded.
        auto_last_solve_success = true

        if (activity == null || (null != activity && activity!!.isFinishing)) {
            return
        }
        val builder = CustomDialog.Builder(activity!! as Context)
        gotoingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_goto_ing_auto_center)
            .widthDimenRes(R.dimen.b_dp_320)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                // In plan mode the plan fragment decides whether to stop, and the dialog stays
                // open. The cast needs a child PlanInPreviewFragment tagged "plan", otherwise it
                // throws.
                if (pageMode == "plan") {
                    val planFrag = childFragmentManager.findFragmentByTag("plan") as PlanInPreviewFragment
                    planFrag.askForStopAutoCenterDialog()
                } else {
                    // Outside plan mode a plain goto is stopped and dismissed at once. During a
                    // flip, the AutoRun fragment asks for confirmation first, and that fragment
                    // must be a child tagged "autosave".
                    if (!is_flip) {
                        stopAutoCenterGoTo()
                        gotoingDialog?.dismiss()
                    } else {
                        val autoRunFrag = childFragmentManager.findFragmentByTag("autosave") as AutoRunInPreviewFragment
                        autoRunFrag.stopAutoRunDialog(getString(R.string.ac_flip_dialog_exit_title), getString(R.string.ac_flip_dialog_exit), getString(R.string.exit))
                    }
                }
            }
            .addViewOnclick(R.id.tv_retry) {onAutoCenterRetryClicked(is_flip, this, it)}
            .addViewOnclick(R.id.tv_finish)  { onAutoCenterFinishClicked(is_flip, this, it)}
            .build()
        val customView = builder.customView
        auto_tvTitle = customView.findViewById(R.id.target_title)
        autoTargetRaDec1 = customView.findViewById(R.id.target_ra_dec)
        auto_tvStepMsg = customView.findViewById(R.id.tv_step_msg)
        auto_tvStepLog = customView.findViewById(R.id.tv_step_log)
        auto_tvStepLogTime = customView.findViewById(R.id.tv_step_log_time)
        auto_btnCancel = customView.findViewById(R.id.dialog_negative_btn)
        auto_llRetry = customView.findViewById(R.id.ll_retry)
        auto_llFinish = customView.findViewById(R.id.ll_finish)
        auto_tvFinish = customView.findViewById(R.id.tv_finish)
        iv_step_finish_1 = customView.findViewById(R.id.iv_step_finish_1)
        iv_step_finish_2 = customView.findViewById(R.id.iv_step_finish_2)
        iv_step_loading_1 = customView.findViewById(R.id.iv_step_loading_1)
        iv_step_loading_2 = customView.findViewById(R.id.iv_step_loading_2)
        auto_caaInAcLayout = customView.findViewById(R.id.caa_in_ac_layout)
        auto_ivStepFinish3 = customView.findViewById(R.id.iv_step_finish_3)
        auto_ivStepLoading3 = customView.findViewById(R.id.iv_step_loading_3)
        auto_tvCaaMsg = customView.findViewById(R.id.tv_caa_msg)
        auto_tvTargetAngle = customView.findViewById(R.id.ac_target_angle)
        auto_tvCurrentAngle = customView.findViewById(R.id.ac_current_angle)
        // Angle fields start empty; the target angle is only filled when one is passed.
        auto_tvTargetAngle?.text = ""
        auto_tvCurrentAngle?.text = ""


        auto_tvTitle?.text = target_hint
        autoTargetRaDec1?.text = target_ra_value + " / " + target_dec_value
        if (target_angle != null) {
            val angle = target_angle
            // With one decimal, 12.345 shows as "/ 12.3°".
            auto_tvTargetAngle?.text = String.format("/ %.1f°", angle)
        }

        getAppStateForTargetRaDec()

        val current_ra_dec = customView.findViewById<TextView>(R.id.current_ra_dec)

        // Resets the step display so that only Cancel is offered until retry or finish becomes
        // visible.
        setIconState(true, false)
        setACStepMsg("")
        auto_tvStepLog?.text = ""
        auto_btnCancel?.visibility = View.VISIBLE
        auto_llRetry?.visibility = View.GONE
        auto_llFinish?.visibility = View.GONE


        ASIService.currentMountRaDecPosn.observe(viewLifecycleOwner)  {
            if (it == null) return@observe
            current_ra_dec.text = "${it.ra.raString} / ${it.dec.decString}"
        }
        ASIService.currentMountRaDecPosn.rePostValue()

        // Show the meridian flip countdown in the title while waiting for the flip
        ASIService.meridFlipSecends.observe(viewLifecycleOwner) { secondsLeft ->
            if (secondsLeft == null) return@observe
            else {
                // The countdown replaces the title only while flip waiting is active, the seconds
                // are non-zero and this dialog is showing. For example, turn 2 with 45 s left
                // shows the turn-2 title followed by " 45s".
                val inWait = ASIService.inMeridFlipWaiting.lastPostValue
                if (inWait == true && secondsLeft != 0) {
                    val isShowing = gotoingDialog?.isShowing ?: false
                    if (isShowing) {
                        val target_hint = when (flipTurns) {
                            1 -> getString(R.string.ac_wait_flip_dialog_title_1)
                            2 -> getString(R.string.ac_wait_flip_dialog_title_2)
                            3 -> getString(R.string.ac_wait_flip_dialog_title_3)
                            else -> getString(R.string.ac_wait_flip_dialog_title_n, flipTurns)
                        }
                        auto_tvTitle?.text = "$target_hint ${secondsLeft}s"
                    }
                }
            }
        }

        //关闭时需要将当前赤经赤纬定时返回速率调整为默认
        gotoingDialog?.setOnDismissListener {
            ASIService.refreshRaDecRate.postValue(10)
            // The exposure, solve and finish timers are cancelled so that none of them keeps
            // running after the dialog is closed.
            auto_expTimer?.cancel()
            auto_solveTimer?.cancel()
            auto_finishTimer?.cancel()
            setFullScreen2023(requireActivity())

            when (whichPage?.lastPostValue) {
                2, 6 -> mBinder?.meridDelta
                else -> Unit
            }
        }

        gotoingDialog?.show()
    }
}
