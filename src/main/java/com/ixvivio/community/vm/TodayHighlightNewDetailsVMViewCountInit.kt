/*
 * Yields a new ObservableInt starting at zero on every call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

internal object TodayHighlightNewDetailsVMViewCountInit : () -> ObservableInt {
    override fun invoke() = ObservableInt(0)
}
