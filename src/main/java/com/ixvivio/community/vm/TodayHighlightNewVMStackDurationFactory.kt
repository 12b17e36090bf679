/*
 * Supplies a fresh ObservableField holding an empty string on each call, so holders never share
 * one instance.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewVMStackDurationFactory : Function0<ObservableField<String>> {
    override fun invoke(): ObservableField<String> {
        return ObservableField("")
    }
}
