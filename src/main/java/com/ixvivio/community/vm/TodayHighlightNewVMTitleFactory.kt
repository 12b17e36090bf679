/*
 * Builds a new CharSequence ObservableField initialised to an empty string on every invoke call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewVMTitleFactory : Function0<ObservableField<CharSequence>> {
    override fun invoke(): ObservableField<CharSequence> {
        return ObservableField("")
    }
}
