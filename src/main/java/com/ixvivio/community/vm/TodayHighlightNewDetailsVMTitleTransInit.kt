/*
 * Each call returns a fresh String ObservableField holding empty text.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewDetailsVMTitleTransInit : () -> ObservableField<String> {
    override fun invoke() = ObservableField<String>("")
}
