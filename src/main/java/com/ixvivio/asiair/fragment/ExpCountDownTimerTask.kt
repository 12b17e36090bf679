/*
 * Counts exposure time in 200 ms steps, shows the remaining seconds on the UI thread and reports
 * progress until the exposure is done.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import java.util.TimerTask

class ExpCountDownTimerTask(private val initialTimeTotal:Int, private val fragment: PreviewInPreviewFragment) : TimerTask() {

    var timeTotal = initialTimeTotal

    override fun run() {
        timeTotal += 200
        val timeNeed = fragment.currentExp * 1000
        // currentExp is treated as seconds; e.g. 5 s with 1400 ms elapsed gives round(3.6) = 4 s
        // shown.
        val realT: Long = Math.round((timeNeed - timeTotal) / 1000.0f)
        if (realT > 0) {
            ThreadUtils.runOnUiThread {
                fragment.previewExpProgressTv?.text = "${realT}s"
            }
        }
        val progress = timeTotal.toDouble() / timeNeed.toDouble()
        fragment.updateExposureProgress(progress)
        if (progress >= 1.0f) {
            this.cancel()
            fragment.updateExposureProgress(progress)
        }
    }
}
