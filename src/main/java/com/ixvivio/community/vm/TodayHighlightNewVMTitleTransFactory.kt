/*
 * Returns a separate empty-string ObservableField per call, keeping each holder's observable
 * independent.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewVMTitleTransFactory : Function0<ObservableField<String>> {
    override fun invoke(): ObservableField<String> {
        return ObservableField("")
    }
}
