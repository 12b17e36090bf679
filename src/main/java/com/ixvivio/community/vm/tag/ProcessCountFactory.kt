/*
 * Supplies a new ObservableInt starting at zero on every invocation.
 */
package com.ixvivio.community.vm.tag

import androidx.databinding.ObservableInt

object ProcessCountFactory : Function0<ObservableInt> {
    override fun invoke(): ObservableInt {
        return ObservableInt(0)
    }
}
