/*
 * Each invoke creates a new ObservableField starting with an empty string, so callers never share
 * one.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

internal object TodayHighlightNewVMTvContentTakePhotoDateFactory : Function0<ObservableField<String>> {
    override fun invoke(): ObservableField<String> {
        return ObservableField("")
    }
}
