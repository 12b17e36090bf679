/*
 * Creates a new ObservableInt starting at 3 on every invoke call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

internal object TodayHighlightNewVMWFactory : Function0<ObservableInt> {
    override fun invoke(): ObservableInt {
        return ObservableInt(3)
    }
}
