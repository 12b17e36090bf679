/*
 * Decrements the shared flip seconds each tick and posts them to meridFlipSecends. At zero or
 * below, it disposes the timer and queries the app state.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService

import kotlin.jvm.internal.Ref

internal class FlipCountTick(private val time: Ref.IntRef,private val fragment: AutoRunInPreviewFragment) : (Long) -> Unit {
    override fun invoke(theLong: Long) {
        time.element -= 1
        ASIService.meridFlipSecends.postValue(time.element)
        if (time.element <= 0) {
            fragment.flipTimerDisposable?.dispose()
            //倒计时结束后主动去查询app state
            fragment.getAppState()
        }
    }
}
