/*
 * Singleton factory returning a fresh ObservableBoolean set to false on every call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

object StarLocationFactory : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean {
        return ObservableBoolean(false)
    }

}
