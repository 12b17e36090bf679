package com.ixvivio.asiair.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ColorUtils
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.service.ASIService
import com.drabenix.baselibrary.widget.CustomDialog

class PreviewFragment : BaseFragment() {
    private var customCenterDialog: CustomDialog? = null
    private var customValidatePosText: TextView? = null
    private var customGotoPosLoading: AVLoadingIndicatorView? = null
    private var customGotoPosFinish: ImageView? = null
    private var customValidatePosLoading: AVLoadingIndicatorView? = null
    private var customValidatePosFinish: ImageView? = null
    private var customCenterCancelLayout: TextView? = null
    private var customCenterFinishLayout: LinearLayout? = null
    private var customCenterRetryLayout: LinearLayout? = null
    private var customShootingText: TextView? = null
    private var customShootingTimerText: TextView? = null
    private var customSolvingLayout: RelativeLayout? = null
    private var customSolveLoadingImage: AVLoadingIndicatorView? = null
    private var customSolveResultImage: ImageView? = null
    private var customCenterLayout: LinearLayout? = null
    private var customTargetRaDecText: TextView? = null
    @Volatile
    private var customLastPlateSolveResult = false
    private var auto_last_solve_success = false
    // Step of the center dialog: 4-7 plate solve start/solving/complete/fail,
    // 8-11 exposure start/downloading/complete/fail
    @Volatile
    private var currentGotoState = 0
    @Volatile
    private var customGotoCount = 0
    @Volatile
    private var countGoto = 0


    /**
     * Maps exposure states onto currentGotoState 8 to 11 and sets the countdown. Unknown states
     * change nothing.
     */
    private fun parseGotoPixelExposureEvent(json: String) {
        // Events that arrive while the center dialog is absent or closed are dropped without being
        // parsed.
        if (customCenterDialog != null && customCenterDialog!!.isShowing) {
            customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)

            val exposureEvent: ExposureEvent = JSON.parseObject(
                json,
                ExposureEvent::class.java
            )
            when (exposureEvent.state) {
                "start" -> {
                    currentGotoState = 8
                    // The countdown is in seconds. lapseMs is divided by 1000, and only when it is
                    // null does the fallback gotoAutoExp.lastPostValue get divided by 1,000,000.
                    // For example, 5000 gives 5, a fallback of 5,000,000 gives 5, and if both are
                    // null the countdown is 0.
                    countGoto =
                        exposureEvent.lapseMs?.div(1000) ?: (ASIService.gotoAutoExp.lastPostValue
                            ?: 0).div(
                            1000000
                        )
                    startExposure()
                }
                "downloading" -> {
                    currentGotoState = 9
                    // The countdown stops once the image is downloading.
                    countGoto = 0
                    exposureDownloading()
                }
                "complete" -> {
                    currentGotoState = 10
                    completeExposure()
                }
                "fail" -> {
                    currentGotoState = 11
                    failExposure()
                }
            }
        }
    }

    /**
     * Maps plate-solve states onto currentGotoState 4 to 7. Complete is 6 and fail is 7, whatever
     * order the events arrive in.
     */
    private fun parseGotoPixelPlateSolveEvent(json: String) {
        // Events that arrive while the center dialog is absent or closed are dropped without being
        // parsed.
        if (customCenterDialog != null && customCenterDialog!!.isShowing) {
            val plateSolveEvent: PlateSolveEvent = JSON.parseObject(
                json,
                object : TypeReference<PlateSolveEvent>() {}.type
            )
            when (plateSolveEvent.state) {
                "start" -> {
                    currentGotoState = 4
                    // A solve has no countdown, so any value left from the exposure is cleared.
                    countGoto = 0
                    // A new solve marks the last result as successful until a "fail" event clears
                    // it.
                    customLastPlateSolveResult = true
                    // When customGotoCount is 0, progress shows on the solving layout. Otherwise
                    // it shows on the validate-position row.
                    if (customGotoCount == 0) {
                        customSolveResultImage?.isVisible = false
                        customSolveLoadingImage?.isVisible = true
                    } else {
                        customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)
                        startPlateSolve()
                    }
                }
                "solving" -> {
                    currentGotoState = 5
                    if (customGotoCount == 0) {
                        plateSolving(plateSolveEvent)
                    } else {
                        customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)
                    }
                }
                "fail" -> {
                    currentGotoState = 7
                    customLastPlateSolveResult = false
                    if (customGotoCount == 0) {
                        customSolveResultImage?.isVisible = true
                        customSolveLoadingImage?.isVisible = false
                        customSolveResultImage?.setImageResource(R.drawable.popovers_icon_fail)
                    } else {
                        customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)
                        failPlateSolve()
                    }
                }
                "complete" -> {
                    currentGotoState = 6
                    customLastPlateSolveResult = true
                    if (customGotoCount == 0) {
                        customSolveResultImage?.isVisible = true
                        customSolveLoadingImage?.isVisible = false
                        // A completed first solve swaps the solving layout for the center layout
                        // that shows the target coordinates.
                        customSolvingLayout?.isVisible = false
                        customCenterLayout?.isVisible = true
                        val gsPlateSolve = plateSolveEvent.result
                        gsPlateSolve?.let { result ->
                            result.targetRaDec?.let { pairs ->
                                val ra = RA(pairs[0] * 15)
                                val dec = DEC(pairs[1])
                                customTargetRaDecText?.text = "${ra.raString} / ${dec.decString}"
                            }
                        }
                    } else {
                        customValidatePosText?.text = getString(R.string.ac_dialog_check_in_center)
                        completePlateSolve()
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Resets every row to the in-progress baseline, then adjusts the goto spinner and the message
     * for the attempt number.
     */
    private fun workingAutoGoto(autoGotoEvent: AutoGotoEvent) {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        // A null count is treated as the first attempt. From the fifth attempt on, the text shows
        // count - 1, so count 6 reads as attempt 5.
        val count = autoGotoEvent.count ?: 1
        when (count) {
            1 -> {
                customGotoPosLoading?.isVisible = true
                customGotoPosFinish?.isVisible = false
                // isInvisible keeps the spinner's space in the layout, so the row does not shift
                // when it appears later. This overrides the visible state set just above.
                customValidatePosLoading?.isInvisible = true
                customValidatePosText?.text = ""
            }
            // auto_last_solve_success picks the message. If the previous solve worked but the
            // target was off-center, the "uncentered" text is shown; otherwise the "fail" text is.
            2 -> if (auto_last_solve_success) {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_uncentered_attempt_1)
            } else {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_fail_attempt_2)
            }
            3 -> if (auto_last_solve_success) {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_uncentered_attempt_2)
            } else {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_fail_attempt_3)
            }
            4 -> if (auto_last_solve_success) {
                customValidatePosText?.text = getString(R.string.ac_dialog_ac_uncentered_attempt_3)
            } else {
                customValidatePosText?.text = getString(R.string.ac_dialog_ac_fail_attempt_4)
            }
            else -> if (auto_last_solve_success) {
                customValidatePosText?.text =
                    getString(R.string.ac_dialog_ac_uncentered_attempt_n, count - 1)
            } else {
                customValidatePosText?.text =
                    getString(R.string.ac_flip_dialog_solve_try, count - 1)
            }
        }
        // Restores the normal text color and clears the shooting texts, so no exposure text
        // carries over into the new attempt.
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }

    private fun startExposure() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        // The finish icon is reset to the complete image while it is hidden, so a fail icon from
        // an earlier step does not reappear.
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_complete)
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = getString(R.string.ac_shooting)
    }

    private fun exposureDownloading() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = getString(R.string.ac_downloading)
    }

    private fun completeExposure() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }

    /**
     * The validate spinner is replaced by the fail icon. Cancel stays visible and retry stays
     * hidden.
     */
    private fun failExposure() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = false
        customValidatePosFinish?.isVisible = true
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_fail)
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }

    /**
     * This is the same baseline as startExposure, except the shooting text reads as solving.
     */
    private fun startPlateSolve() {
        customCenterCancelLayout?.isVisible = true
        customCenterRetryLayout?.isVisible = false
        customCenterFinishLayout?.isVisible = false
        customGotoPosLoading?.isVisible = false
        customGotoPosFinish?.isVisible = true
        customValidatePosLoading?.isVisible = true
        customValidatePosFinish?.isVisible = false
        // Same reset as in startExposure, so the next reveal shows the complete image rather than
        // a stale fail icon.
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_complete)
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = getString(R.string.ac_solving)
    }


}
