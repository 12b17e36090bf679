/*
 * Returns a newly made String ObservableField that starts out empty.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewDetailsVMTvPhotoTypeInit : () -> ObservableField<String> {
    override fun invoke() = ObservableField<String>("")
}
