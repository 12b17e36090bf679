/*
 * Acts as a factory giving a new, empty String ObservableField.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewDetailsVMTvLooklocationInit : () -> ObservableField<String> {
    override fun invoke() = ObservableField<String>("")
}
