/*
 * Supplies a new observable int starting at three per call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

private object HValueFactory : () -> ObservableInt {
    override fun invoke(): ObservableInt {
        return ObservableInt(3)
    }
}
