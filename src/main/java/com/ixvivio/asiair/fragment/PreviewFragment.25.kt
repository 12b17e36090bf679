package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.model.api.event.AutoGotoEvent
import com.ixvivio.asiair.model.api.event.ExposureEvent
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.api.event.base.BaseEvent
import com.ixvivio.asiair.service.ASIService
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class PreviewFragment : BaseFragment() {

    internal var gotoingDialog: CustomDialog? = null

    private var flipTurns = 0
    var count = 0
    private var auto_last_solve_success: Boolean = false
    private var iv_step_finish_2: ImageView? = null
    private var auto_tvTitle: TextView? = null
    private var auto_tvStepLog: TextView? = null
    var auto_tvStepLogTime: TextView? = null
    private var auto_expTimer: Timer? = null
    private var auto_tvStepMsg: TextView? = null
    private var auto_solveTimer: Timer? = null
    private var auto_btnCancel: TextView? = null
    private var auto_llRetry: LinearLayout? = null
    private var auto_llFinish: LinearLayout? = null
    var auto_tvFinish: TextView? = null
    private var auto_finishTimer: Timer? = null

    /**
     * Handles one JSON progress message for the flip/centering dialog. The message is decoded once
     * as BaseEvent to read its name, then again as the concrete event type. It does nothing unless
     * the dialog exists and is showing.
     */
    private fun parseFlipEvent(result: String) {
        if (gotoingDialog == null) return
        if (gotoingDialog?.isShowing != true) return
        // The fail branch turns the step log red, so every new event restores the normal colour
        // first.
        auto_tvStepLog?.setTextColor(ColorUtils.getColor(R.color.color_dialog_content))
        val baseEvent = Gson().fromJson(result, BaseEvent::class.java)
        when (baseEvent.event) {
            "Exposure" -> {
                // Cancelling both counters here leaves at most one timer writing
                // auto_tvStepLogTime.
                auto_expTimer?.cancel()
                auto_solveTimer?.cancel()
                // Exposure and plate solving both belong to step 2, so step 2 is shown as busy.
                setIconState(isBusy1 = false, isBusy2 = true)
                var title =
                    getString(R.string.ac_dialog_check_in_center)
                setACStepMsg(title)
                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                val event = Gson().fromJson(result, ExposureEvent::class.java)
                // The timer task changes this countdown, so it is kept in a shared mutable holder.
                // expUs is cut to an Int, and a missing value starts the countdown at 0.
                val time = Ref.IntRef()
                time.element = event.expUs?.toInt() ?: 0
                val state = event.state
                when (state) {
                    "start" -> {
                        auto_tvStepLog?.text =
                            getString(R.string.ac_shooting)
                        // The previous exposure timer was already cancelled above, so replacing
                        // the reference does not leave two countdowns running.
                        auto_expTimer = Timer()
                        auto_expTimer?.schedule(object : TimerTask() {
                            override fun run() {
                                // The value is read before it is decremented, so the text shows 5
                                // s, 4 s, 3 s for a start value of 5. Nothing stops the countdown
                                // at zero; it runs until a later event cancels auto_expTimer.
                                val expTime = time.element
                                // TimerTask runs on the timer's own thread, so the view is updated
                                // through the UI thread.
                                ThreadUtils.runOnUiThread {
                                    auto_tvStepLogTime?.text = "$expTime s"
                                }
                                time.element = expTime - 1
                            }
                        }, 0, 1000)
                    }
                    "downloading" -> {
                        auto_tvStepLog?.text =
                            getString(R.string.ac_downloading)
                        auto_tvStepLogTime?.text = ""
                    }
                    "complete" -> {

                    }
                    "fail" -> {

                    }
                }
            }
            "PlateSolve" -> {
                auto_expTimer?.cancel()
                setIconState(isBusy1 = false, isBusy2 = true)
                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                var title =
                    getString(R.string.ac_dialog_check_in_center)
                setACStepMsg(title)
                val event = Gson().fromJson(result, PlateSolveEvent::class.java)
                val state = event.state
                when (state) {
                    "start" -> {
                        // A repeated "start" must not leave the old count-up timer running next to
                        // the new one.
                        auto_solveTimer?.cancel()
                        auto_tvStepLog?.text =
                            getString(R.string.ac_solving)
                        // This flag decides which retry message AutoGoto "working" shows. Only a
                        // solve "fail" sets it to false.
                        auto_last_solve_success = true
                        auto_solveTimer = Timer()
                        auto_solveTimer?.schedule(object : TimerTask() {
                            // Counts up from zero, showing 0s, 1s, 2s, and so on, one second
                            // apart.
                            var timer = 0
                            override fun run() {
                                ThreadUtils.runOnUiThread { auto_tvStepLogTime?.text = timer.toString() + "s" }
                                timer++
                            }
                        }, 0, 1000)
                    }
                    "complete" -> {
                        auto_last_solve_success = true
                        auto_solveTimer?.cancel()
                        auto_tvStepLog?.text = ""
                        auto_tvStepLogTime?.text = ""
                    }
                    "fail" -> {
                        auto_last_solve_success = false
                        auto_solveTimer?.cancel()
                    }
                    "solving" -> {
                        val number = event.starNumber
                        // When no star count is reported (0), only the plain solving text is
                        // shown.
                        if (number == 0) {
                            title = getString(R.string.ac_solving)
                        } else {
                            title = getString(R.string.ac_solving) + "\n" +
                                String.format(
                                    getString(R.string.ac_solving_with_star),
                                    number.toString()
                                )
                        }
                        auto_tvStepLog?.text = title
                    }
                }
            }
            "AutoGoto" -> {
                val event = Gson().fromJson(result, AutoGotoEvent::class.java)
                auto_expTimer?.cancel()
                auto_solveTimer?.cancel()
                auto_tvStepLogTime?.text = ""
                // Every AutoGoto event resets the step 2 icon to complete. The "fail" branch below
                // replaces it with the fail icon.
                iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_complete)
                val state = event.state
                when (state) {
                    "start" -> {
                        // Turns 1 to 3 have their own titles. Any other value, including 0, uses
                        // the formatted text with the number.
                        var title = when (flipTurns) {
                            1 -> getString(R.string.ac_flip_dialog_title_1)
                            2 -> getString(R.string.ac_flip_dialog_title_2)
                            3 -> getString(R.string.ac_flip_dialog_title_3)
                            else -> getString(R.string.ac_flip_dialog_title_n, flipTurns)
                        }
                        auto_tvTitle?.text = title
                        setIconState(isBusy1 = true, isBusy2 = false)
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                    }
                    "working" -> {
                        auto_btnCancel?.visibility = View.VISIBLE
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                        // This local value shadows the class field count.
                        val count = event.count
                        // The first attempt is the slew itself: step 1 is busy and the messages
                        // are cleared. Later attempts are retries, and their text depends on
                        // whether the last plate solve succeeded.
                        if (count == 1) {
                            setIconState(isBusy1 = true, isBusy2 = false)
                            setACStepMsg("")
                            auto_tvStepLog?.text = ""
                        } else {
                            setIconState(isBusy1 = false, isBusy2 = true)
                            if (auto_last_solve_success) {
                                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                                var tryText = getString(R.string.ac_flip_dialog_ac_try, count)
                                // Swaps the ordinal suffix when the formatted text contains " th".
                                // For example, count 2 turns "2 th" into "2 nd"; counts above 3
                                // keep the text unchanged.
                                tryText = when (count) {
                                    1 -> tryText.replace(" th", " st")
                                    2 -> tryText.replace(" th", " nd")
                                    3 -> tryText.replace(" th", " rd")
                                    else -> tryText
                                }

                                setACStepMsg(tryText)
                            } else {
                                auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                                var tryText = getString(R.string.ac_flip_dialog_solve_try, count)
                                tryText = when (count) {
                                    1 -> tryText.replace(" th", " st")
                                    2 -> tryText.replace(" th", " nd")
                                    3 -> tryText.replace(" th", " rd")
                                    else -> tryText
                                }

                                setACStepMsg(tryText)
                            }

                            auto_tvStepLog?.text = ""
                        }
                    }
                    "complete" -> {
                        setIconState(isBusy1 = false, isBusy2 = false)
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        val title =
                            getString(R.string.ac_dialog_check_in_center)
                        auto_tvStepLogTime?.text = ""
                        setACStepMsg(title)
                        auto_tvStepLog?.text =
                            getString(R.string.alert_goto_center_validate_center_succeed)
                        auto_btnCancel?.visibility = View.GONE
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.VISIBLE
                        // The task runs at once and then every second. It shows 3s, 2s, 1s, 0s; on
                        // the fourth tick time reaches -1 and the dialog is dismissed.
                        auto_finishTimer = Timer()
                        auto_finishTimer?.schedule(object : TimerTask() {
                            var time = 3
                            override fun run() {
                                ThreadUtils.runOnUiThread {
                                    auto_tvFinish?.text =
                                        getString(R.string.finish) + " ($time" + "s)"
                                }
                                time--
                                if (time < 0) {
                                    gotoingDialog?.dismiss()
                                    var graphList =
                                        GuiderRaDec()
                                    // The guider graph is replaced with a new GuiderRaDec.
                                    // postValue is used because this runs on the timer thread, not
                                    // the main thread.
                                    ASIService.tempGuiderGraphList = graphList
                                    ASIService.guiderGraphLiveData.postValue(graphList)
                                }
                            }
                        }, 0, 1000)
                    }
                    "fail" -> {
                        setIconState(isBusy1 = false, isBusy2 = false)
                        iv_step_finish_2?.setImageResource(R.drawable.popovers_icon_fail)
                        auto_tvStepMsg?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))

                        auto_tvStepLogTime?.text = ""
                        val title =
                            getString(R.string.ac_dialog_check_in_center)
                        setACStepMsg(title)
                        // The red colour stays until the next event resets it at the top of this
                        // method.
                        auto_tvStepLog?.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
                        // Pick the failure message for the returned error code
                        when (event.code) {
                            238 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_failed_exp)
                            251 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_failed_solve)
                            270 -> auto_tvStepLog?.text =
                                getString(R.string.ac_below_horizon)
                            272 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_merid_flip_failed)
                            // Code 252 and any unlisted code get the same generic failure text.
                            252 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_failed)
                            500 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_get_coord)
                            501 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_goto)
                            502 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_sync)
                            503 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_set_pierside_failed)
                            254 -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_mount_opt)
                            else -> auto_tvStepLog?.text =
                                getString(R.string.ac_dialog_ac_failed)
                        }
                        auto_btnCancel?.visibility = View.VISIBLE
                        // After a failure the cancel button stays visible, but in the title colour
                        // instead of the red used while working.
                        auto_btnCancel?.setTextColor(ColorUtils.getColor(R.color.color_dialog_title))
                        auto_llRetry?.visibility = View.GONE
                        auto_llFinish?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
