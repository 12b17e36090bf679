package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Timer

// Auto-centering and goto-dialog state of the preview screen, with the accessors for its views and timers.
class PreviewFragment : BaseFragment() {

    var autoTargetRaDec1: TextView? = null

    var auto_btnCancel: TextView? = null
    var auto_caaInAcLayout: LinearLayout? = null
    var auto_expTimer: Timer? = null
    var auto_finishTimer: Timer? = null
    var auto_ivStepFinish3: ImageView? = null
    var auto_ivStepLoading3: AVLoadingIndicatorView? = null
    var auto_llFinish: LinearLayout? = null
    var auto_llRetry: LinearLayout? = null
    var auto_solveTimer: Timer? = null
    var auto_tvCaaMsg: TextView? = null
    var auto_tvCurrentAngle: TextView? = null
    var auto_tvFinish: TextView? = null
    var auto_tvStepLog: TextView? = null
    var auto_tvStepLogTime: TextView? = null
    var auto_tvStepMsg: TextView? = null
    var auto_tvTargetAngle: TextView? = null
    var auto_tvTitle: TextView? = null
    private var gotoingDialog: CustomDialog? = null
    var iv_step_finish_1: ImageView? = null
    var iv_step_finish_2: ImageView? = null
    var iv_step_loading_1: AVLoadingIndicatorView? = null
    var iv_step_loading_2: AVLoadingIndicatorView? = null

    companion object {
        // Auto-center failed: close the dialog and run the goto again with default arguments.
        private fun showGotoingWithAutoCenterDialogRetry(success: Boolean, fragment: PreviewFragment, view: View) {
            // A success returns here, leaving the dialog open and the flag unchanged. Only a
            // failure reaches the retry.
            if (success) return
            // The auto-goto flag is cleared before gotoTarget is called again.
            ASIService.inAutoGoToProcess.postValue(false)
            // The open dialog is closed before the retry starts.
            fragment.gotoingDialog?.dismiss()
            LogUtil.f("GotoTarget", "===> AC 失败 => 重试 GoTo")
            fragment.gotoTarget()
        }

        /**
         * Closes the dialog and checks the angle whatever the outcome. Only a failure clears the
         * auto-goto flag, so after a success it stays set while checkAngle runs.
         */
        private fun showGotoingWithAutoCenterDialogCheck(success: Boolean, fragment: PreviewFragment, view: View) {
            if (!success) {
                ASIService.inAutoGoToProcess.postValue(false)
            }
            fragment.gotoingDialog?.dismiss()
            fragment.checkAngle()
        }
    }

    var tempGoToCompleteWithoutDialogDismiss = false

    var auto_last_solve_success = false
}
