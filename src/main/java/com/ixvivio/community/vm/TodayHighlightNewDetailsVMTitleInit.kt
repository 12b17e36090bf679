/*
 * Supplies a new ObservableField of CharSequence, starting empty, on each call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewDetailsVMTitleInit : () -> ObservableField<CharSequence> {
    override fun invoke() = ObservableField<CharSequence>("")
}
