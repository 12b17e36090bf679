/*
 * Each call returns a new ObservableBoolean that starts as false, so no holders share state.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

internal object TodayHighlightNewVMStarLocationFactory : Function0<ObservableBoolean> {
    override fun invoke(): ObservableBoolean {
        return ObservableBoolean(false)
    }
}
