/*
 * Yields a new ObservableInt whose starting value is 3, each call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

internal object TodayHighlightNewDetailsVMWInit : () -> ObservableInt {
    override fun invoke() = ObservableInt(3)
}
