package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ColorUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.GuiderManager
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.service.ASIService
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Drives the progress dialog of a centering run. Event handlers redraw it, and a one-second timer
 * updates its counters and ends the finish countdown.
 */
class PreviewFragment : BaseFragment() {

    private var count: Int = 0
    private var customCenterDialog: CustomDialog? = null
    @Volatile
    private var customGotoCount: Int = 0
    @Volatile
    private var currentGotoState: Int = 0
    @Volatile
    private var countGoto: Int = 0
    @Volatile
    private var countRequestRaDec: Int = 0

    internal lateinit var mBinder: ASIService.AirBinder

    internal lateinit var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>

    private var dispCustomCenterTimer: Disposable? = null
    private var customShootingText: TextView? = null
    private var customShootingTimerText: TextView? = null
    private var auto_tvStepLog: TextView? = null
    private var customCenterFinishText: TextView? = null
    private var customSolveStateText: TextView? = null
    private var customValidatePosText: TextView? = null
    private var customGotoPosLoading: AVLoadingIndicatorView? = null
    private var customValidatePosLoading: AVLoadingIndicatorView? = null
    private var customGotoPosFinish: ImageView? = null
    private var customValidatePosFinish: ImageView? = null
    private var customCenterCancelLayout: TextView? = null
    private var customCenterRetryLayout: LinearLayout? = null
    private var customCenterFinishLayout: LinearLayout? = null
    /**
     * Solving is under way: the goto step shows as done and the validate step as loading.
     */
    private fun plateSolving(event: PlateSolveEvent) {
        customCenterCancelLayout?.visibility = View.VISIBLE
        customCenterRetryLayout?.visibility = View.GONE
        customCenterFinishLayout?.visibility = View.GONE
        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.VISIBLE
        customValidatePosFinish?.visibility = View.GONE

        var contentMessage = getString(R.string.ac_solving)
        // The star count is added only when it is nonzero, so a zero count shows the plain solving
        // message.
        if (event.starNumber != 0) {
            contentMessage += "\n" + String.format(getString(R.string.ac_solving_with_star), event.starNumber.toString())
        }
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = contentMessage
        customShootingTimerText?.text = ""
    }

    private fun completePlateSolve() {
        customCenterCancelLayout?.visibility = View.VISIBLE
        customCenterRetryLayout?.visibility = View.GONE
        customCenterFinishLayout?.visibility = View.GONE
        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.VISIBLE
        customValidatePosFinish?.visibility = View.GONE
        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }

    /**
     * This matches completePlateSolve except that the validate step shows the fail icon instead of
     * its loading spinner.
     */
    private fun failPlateSolve() {
        customCenterCancelLayout?.visibility = View.VISIBLE
        customCenterRetryLayout?.visibility = View.GONE
        customCenterFinishLayout?.visibility = View.GONE
        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.GONE
        customValidatePosFinish?.visibility = View.VISIBLE
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_fail)

        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = ""
        customShootingTimerText?.text = ""
    }


    /**
     * Only here is cancel hidden and finish shown, since the run has ended.
     */
    private fun completeAutoGoto() {
        customCenterCancelLayout?.visibility = View.GONE
        customCenterRetryLayout?.visibility = View.GONE
        customCenterFinishLayout?.visibility = View.VISIBLE
        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.GONE
        customValidatePosFinish?.visibility = View.VISIBLE

        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        customShootingText?.text = getString(R.string.alert_goto_center_validate_center_succeed)
        customShootingTimerText?.text = ""
    }

    private fun failAutoGoto(autoGotoEvent: AutoGotoEvent) {


        // Retry is offered only once at least one custom goto has been counted. On the first
        // attempt only cancel is shown.
        if (customGotoCount >= 1) {
            customCenterCancelLayout?.visibility = View.VISIBLE
            customCenterRetryLayout?.visibility = View.VISIBLE
            customCenterFinishLayout?.visibility = View.GONE
        } else {
            customCenterCancelLayout?.visibility = View.VISIBLE
            customCenterRetryLayout?.visibility = View.GONE
            customCenterFinishLayout?.visibility = View.GONE
        }

        customGotoPosLoading?.visibility = View.GONE
        customGotoPosFinish?.visibility = View.VISIBLE
        customValidatePosLoading?.visibility = View.GONE
        customValidatePosFinish?.visibility = View.VISIBLE
        customValidatePosFinish?.setImageResource(R.drawable.popovers_icon_fail)

        customShootingText?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))

        autoGotoEvent.error
        // Each error code reported for the goto gets its own message
        when (autoGotoEvent.code) {
            // This code sets its message only while count is 0. Otherwise the texts keep what they
            // already showed.
            274 -> {
                when (count) {
                    0 -> {
                        customSolveStateText?.text =
                            getString(R.string.ac_custom_current_pos_calculate_failed)
                    }
                }
            }
            251 -> {
                when (count) {
                    0 -> {
                        customSolveStateText?.text =
                            getString(R.string.ac_custom_solving_fail)
                    }
                    else -> {
                        customShootingText?.text = getString(R.string.ac_custom_solving_fail)
                    }
                }
            }
            238 -> {
                customShootingText?.text = getString(R.string.ac_dialog_ac_failed_exp)
            }
            // Codes 500 to 503 write to the step log rather than the main message.
            502 -> {
                auto_tvStepLog?.text =
                    getString(R.string.ac_dialog_ac_mount_sync)
            }
            501 -> {
                auto_tvStepLog?.text =
                    getString(R.string.ac_dialog_ac_mount_goto)
            }
            500 -> {
                auto_tvStepLog?.text =
                    getString(R.string.ac_dialog_ac_mount_get_coord)
            }
            270 -> {
                customShootingText?.text = getString(R.string.ac_below_horizon)
            }
            254 -> {
                customShootingText?.text =
                    getString(R.string.ac_dialog_ac_mount_opt)
            }
            252 -> {
                // Only at a goto count of exactly 6 does the validate line also get the
                // attempt-limit message.
                if (customGotoCount == 6) {
                    customValidatePosText?.text =
                        getString(R.string.ac_dialog_ac_fail_attempt_5)
                }
                customShootingText?.text = getString(R.string.ac_dialog_ac_failed)
            }
            272 -> {
                customShootingText?.text =
                    getString(R.string.ac_dialog_ac_merid_flip_failed)
            }
            503 -> {
                auto_tvStepLog?.text =
                    getString(R.string.ac_dialog_ac_mount_set_pierside_failed)
            }
            else -> {
                customShootingText?.text = getString(R.string.ac_dialog_ac_failed)
            }
        }
        customShootingTimerText?.text = ""
    }


    private fun startCustomCenterTimer() {
        // Any earlier timer is disposed first, so two subscriptions never tick against the same
        // counters.
        dispCustomCenterTimer?.dispose()
        // Ticks run on the main thread because they touch views. The binding stops them at
        // ON_DESTROY even without stopCustomCenterTimer.
        dispCustomCenterTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                when {
                    // While this counter is 0, the mount position is requested on every tick. A
                    // nonzero value skips requests until it wraps back to 0. For example, starting
                    // at 1, it goes 2, 3, 4, then 5 resets it to 0, so the fifth tick requests
                    // again.
                    countRequestRaDec == 0 -> {
                        GuiderManager.getInstance().getMountRaDec(mBinder)
                    }
                    else -> {
                        countRequestRaDec++
                        if (countRequestRaDec >= 5) {
                            countRequestRaDec = 0
                        }
                    }
                }

                when (currentGotoState) {
                    5 -> {
                        if (customGotoCount == 0) {
                            countGoto++
                            customSolveStateText?.text =
                                getString(R.string.ac_custom_solving_and_calculate_current_pos) + "   " + countGoto + "s"
                        }
                    }
                    9 -> {
                        countGoto++
                        customShootingTimerText?.text = "$countGoto" + "s"
                    }
                    // A goto count of 1 falls through both checks, so this state leaves the
                    // counter and texts untouched.
                    4 -> {
                        if (customGotoCount >= 2) {
                            countGoto++
                            customShootingTimerText?.text = "$countGoto" + "s"
                        }
                        if (customGotoCount == 0) {
                            countGoto++
                            customSolveStateText?.text =
                                getString(R.string.ac_custom_solving_and_calculate_current_pos) + "   " + countGoto + "s"
                        }
                    }
                    2 -> {//准备结束
                        // Counts down, and the dialog closes only once the value drops below 0.
                        // Starting at 3, the label shows 2, 1, 0, then -1, and that fourth tick
                        // also dismisses the dialog.
                        countGoto--
                        customCenterFinishText?.text =
                            getString(R.string.finish) + " (" + countGoto + "s)"
                        if (countGoto < 0) {
                            ASIService.inCustomCenterProcess.postValue(false)
                            customCenterDialog?.dismiss()
                        }
                    }
                    8 -> {
                        // This countdown stops at 0 instead of going negative, and nothing is
                        // dismissed here.
                        if (countGoto > 0) {
                            countGoto--
                        }
                        customShootingTimerText?.text = "$countGoto" + "s"
                    }
                }
            }, {
            })
    }

    /**
     * The reference is kept after disposal, and a later start disposes it again, which does
     * nothing.
     */
    private fun stopCustomCenterTimer() {
        dispCustomCenterTimer?.dispose()
    }

}
