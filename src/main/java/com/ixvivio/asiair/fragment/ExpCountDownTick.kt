/*
 * Each call counts as 200 ms of exposure. It shows the remaining whole seconds, passes the
 * completed fraction to the fragment, and disposes the timer once the fraction reaches 1.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils

import kotlin.jvm.internal.Ref

/**每次计时累加200毫秒*/
internal class ExpCountDownTick(private var timeTotal: Ref.IntRef, private val currentExp: Double, private val fragment: AutoRunInPreviewFragment) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        timeTotal.element += 200
        val currentExpMs = currentExp * 1000
        // For a 2 s exposure after 3 ticks, (2000 - 600) / 1000 = 1.4 rounds to 1, so the view
        // shows "1s". At 0 or below the text is left unchanged.
        val round = Math.round((currentExpMs - timeTotal.element) / 1000f)
        if (round > 0) {
            ThreadUtils.runOnUiThread{
                fragment.autorunExpProgressTv?.text =   round.toString() +"s"
            }
        }
        // The fraction can exceed 1. With currentExp 0 it is infinite, so the first tick disposes
        // the timer.
        val exposureProgress = timeTotal.element / currentExpMs
        fragment.updateExposureProgress(exposureProgress)

        //曝光完成后停止计时
        if (exposureProgress >= 1) {
            fragment.exposureTimerDisposable?.dispose()
        }
    }

}
