/*
 * Supplies a new observable boolean, initially false, on every call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

private object HasLocationFactory : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean {
        return ObservableBoolean(false)
    }
}
