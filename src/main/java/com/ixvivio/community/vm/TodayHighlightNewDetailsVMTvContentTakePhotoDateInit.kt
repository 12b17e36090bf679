/*
 * Every invocation builds its own String ObservableField whose initial value is empty.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewDetailsVMTvContentTakePhotoDateInit : () -> ObservableField<String> {
    override fun invoke() = ObservableField<String>("")
}
