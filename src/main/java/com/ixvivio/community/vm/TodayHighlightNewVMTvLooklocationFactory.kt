/*
 * Supplies a new empty-string ObservableField on each call rather than a shared instance.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewVMTvLooklocationFactory : Function0<ObservableField<String>> {
    override fun invoke(): ObservableField<String> {
        return ObservableField("")
    }
}
