/*
 * Same countdown as the auto-goto task: each run shows the seconds left on the shared step label,
 * and after zero it cancels auto_expTimer.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils

import java.util.TimerTask

class FlipTimerTask(exp : Int, private val fragment: PreviewFragment): TimerTask() {
    var tempExp = exp/1000/1000
    override fun run() {
        // The value is read before the decrement, so a start of 2 shows 2, 1 and 0 and cancels on
        // the fourth run.
        val current = tempExp--
        ThreadUtils.runOnUiThread {
            if (current >= 0){
                fragment.auto_tvStepLogTime?.text = "${current}s"
            }else{
                fragment.auto_expTimer?.cancel()
            }
        }
    }

}
