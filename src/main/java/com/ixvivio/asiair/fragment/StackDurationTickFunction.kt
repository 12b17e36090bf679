/*
 * Counts the fragment's remaining stack duration down by one on each tick and shows it formatted.
 * Once it drops below zero, it disposes the timer.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.util.Utils

class StackDurationTickFunction(private val fragment: StackInPreviewFragment) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        fragment.stackDurationTime--
        if (fragment.stackDurationTime >= 0) {
            val formatHMS = Utils.getFormatHMS(fragment.activity, fragment.stackDurationTime)
            fragment.bottomLiveDurationTv?.text = formatHMS
        } else {
            fragment.stackDurationTimerDisposable?.dispose()
        }
    }
}
