/*
 * Supplies a new observable int starting at zero per call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

private object LikeCountFactory : () -> ObservableInt {
    override fun invoke(): ObservableInt {
        return ObservableInt(0)
    }
}
