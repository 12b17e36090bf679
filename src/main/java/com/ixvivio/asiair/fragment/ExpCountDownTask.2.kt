package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import java.util.TimerTask

class ExpCountDownTask(
    var timeTotal: Int,
    private val currentExp: Double,
    private val fragment: StackInPreviewFragment
) : TimerTask() {
    override fun run() {
        // timeTotal is elapsed milliseconds and grows 200 per run.
        timeTotal += 200
        // For example, currentExp 5 and timeTotal 1200 give 3.8, shown as 4s.
        val round = Math.round((currentExp * 1000 - timeTotal) / 1000.0f)
        if (round > 0) {
            ThreadUtils.runOnUiThread {
                fragment.liveExpProgressTv?.text = "${round}s"
            }
        }
        val progress = timeTotal / (currentExp * 1000)
        fragment.updateExposureProgress(progress)
        // When progress reaches 1 the task cancels itself. The label stops updating once under 0.5
        // s remains.
        if (progress >= 1) {
            cancel()
            fragment.stopExpCountDown()
        }
    }
}
