/*
 * Publishes the int reference's current element to the observable care status, read at call time
 * rather than construction.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt
import kotlin.jvm.internal.Ref

private class SetCareStatus2(
        private val careStatus: ObservableInt,
        private val care: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        careStatus.set(care.element)
    }
}
