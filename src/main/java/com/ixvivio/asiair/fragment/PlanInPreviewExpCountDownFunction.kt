/*
 * Each tick adds 200 ms to the shared timeTotal, shows the remaining whole seconds, reports
 * elapsed/total progress, and disposes the exposure timer once progress reaches 1.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import kotlin.jvm.internal.Ref

internal class PlanInPreviewExpCountDownFunction(
    private val timeTotal: Ref.IntRef, private val currentExp: Double, private val fragment: PlanInPreviewFragment
) : (Long) -> Unit {
    override fun invoke(timeStamp: Long) {
        timeTotal.element = timeTotal.element + 200
        val baseTimer = currentExp * 1000
        val realTimer = baseTimer - timeTotal.element
        // For example, currentExp 2.0 after three ticks gives 600 ms elapsed and 1400 ms left, so
        // "1s" is shown with progress 0.3. If currentExp is 0, progress is infinite and the timer
        // is disposed on the first tick.
        if (Math.round(realTimer / 1000f) > 0) {
            ThreadUtils.runOnUiThread { fragment.planExpProgressTv?.text = "${Math.round(realTimer / 1000f)}s" }
        }
        val progress = timeTotal.element / baseTimer
        fragment.updateExposureProgress(progress)
        if (progress >= 1) {
            fragment.exposureTimerDisposable?.dispose()
        }
    }
}
