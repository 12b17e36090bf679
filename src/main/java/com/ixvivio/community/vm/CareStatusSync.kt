/*
 * Sets careStatus to care's element as it is when invoked, not when built.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

import kotlin.jvm.internal.Ref

private class CareStatusSync(
    private val careStatus: ObservableInt,
    private val care: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        careStatus.set(care.element)
    }
}
