/*
 * Supplies a new observable boolean, initially false, per call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

private object LikedFactory : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean {
        return ObservableBoolean(false)
    }
}
