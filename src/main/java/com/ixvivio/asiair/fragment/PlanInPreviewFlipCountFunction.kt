/*
 * Counts the shared seconds value down once per tick and posts each value to
 * ASIService.meridFlipSecends. At zero or below, it disposes the flip timer and requests the app
 * state.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService
import kotlin.jvm.internal.Ref

internal class PlanInPreviewFlipCountFunction(
    private val time: Ref.IntRef, private val fragment: PlanInPreviewFragment
) : (Long) -> Unit {
    override fun invoke(timStamp: Long) {
        time.element--
        ASIService.meridFlipSecends.postValue(time.element)
        if (time.element <= 0) {
            fragment.flipTimerDisposable?.dispose()
            fragment.getAppState()
        }
    }

}
