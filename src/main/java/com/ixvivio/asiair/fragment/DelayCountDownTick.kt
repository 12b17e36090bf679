/*
 * Each tick shows "<delay label> Ns" using the remaining count shared through the IntRef, then
 * decrements it. Once it reaches zero, the fragment's delayTimerDisposable is disposed.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R

import kotlin.jvm.internal.Ref

internal class DelayCountDownTick(private  var leftTime: Ref.IntRef, private val fragment: AutoRunInPreviewFragment) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // A copy is made because the UI runs after the decrement. With leftTime 1, the view shows
        // 1s, the count drops to 0, and the timer is disposed.
        val time = Ref.IntRef()
        time.element = leftTime.element
        ThreadUtils.runOnUiThread{
            fragment.mainExpState?.text =  String.format("%s %ds", fragment.getMyString(R.string.delay), time.element)
        }
        leftTime.element--
        if (leftTime.element <= 0) {
            fragment.delayTimerDisposable?.dispose()
        }
    }
}
