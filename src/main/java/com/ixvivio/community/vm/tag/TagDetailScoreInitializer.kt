/*
 * Creates a new ObservableDouble starting at 0.0 on every call, so callers never share one
 * instance.
 */
package com.ixvivio.community.vm.tag

import androidx.databinding.ObservableDouble

object TagDetailScoreInitializer : () -> ObservableDouble {
    override fun invoke(): ObservableDouble {
        return ObservableDouble(0.toDouble())
    }
}
