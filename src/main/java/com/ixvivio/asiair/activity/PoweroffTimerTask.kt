/*
 * Countdown task for power off or restart: each run shows the remaining seconds in the message
 * view, and once the count falls below 1 it cancels the activity's timer, dismisses the wait
 * dialog, then restarts or exits the app.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class PoweroffTimerTask(
    private val activity: AirActivity,
    private val isRestart: Boolean,
    private val subStr: Ref.ObjectRef<String>
) : TimerTask() {
    /**
     * Starts at 5: runs one to five show 5s down to 1s, and the sixth run ends the countdown.
     */
    var timeSec = 5
    override fun run() {
        ThreadUtils.runOnUiThread {
            if (timeSec < 1) {
                activity.offTimer?.cancel()
                activity.poweroffWaitDialog?.dismiss()
                if (isRestart) {
                    activity.restartApp()
                } else {
                    activity.exitApp()
                }
            } else {
                ThreadUtils.runOnUiThread {
                    activity.offMsgTv?.text = "${subStr.element}... ${timeSec}s"
                }

            }
            timeSec--
        }

    }
}
