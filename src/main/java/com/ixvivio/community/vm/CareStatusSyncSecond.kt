/*
 * Sets careStatus to care's element as read at invocation time, not construction.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

import kotlin.jvm.internal.Ref

private class CareStatusSyncSecond(
    private val careStatus: ObservableInt,
    private val care: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        careStatus.set(care.element)
    }
}
