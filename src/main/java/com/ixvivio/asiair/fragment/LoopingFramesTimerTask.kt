/*
 * Each run relabels the fragment's exposure state as start-guiding unless it shows downloading,
 * and stops looping frames after timeout runs.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import java.util.TimerTask

class LoopingFramesTimerTask(private val timeout: Int, private val fragment: PreviewFragment):TimerTask() {
    var time: Int = 0

    override fun run() {
        ThreadUtils.runOnUiThread{
            fragment.mainExpState?.run {
                if (this.text.toString() != fragment.getString(R.string.exp_state_downloading))
                    fragment.mainExpState?.text = fragment.getString(R.string.state_start_guiding)
            }
        }
        // time counts runs, so timeout is a number of runs, not a duration.
        time++
        if (time >= timeout) {
            fragment.stopLoopingFrames()
        }
    }
}
