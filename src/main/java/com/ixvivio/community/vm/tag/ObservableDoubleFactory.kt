/*
 * Supplies a new ObservableDouble starting at 0.0 on each call.
 */
package com.ixvivio.community.vm.tag

import androidx.databinding.ObservableDouble

object ObservableDoubleFactory : Function0<ObservableDouble> {
    override fun invoke(): ObservableDouble {
        return ObservableDouble(0.0)
    }
}
