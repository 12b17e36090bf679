/*
 * Returns a new ObservableInt starting at 0 on each call, never a shared one.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

internal object TodayHighlightNewVMViewCountFactory : Function0<ObservableInt> {
    override fun invoke(): ObservableInt {
        return ObservableInt(0)
    }
}
