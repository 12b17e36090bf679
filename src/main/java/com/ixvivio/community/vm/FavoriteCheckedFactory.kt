/*
 * Supplies a new observable boolean, initially true, on every call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

private object FavoriteCheckedFactory : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean {
        return ObservableBoolean(true)
    }
}
