/*
 * Creates a new ObservableField of String on every call, starting empty.
 */
package com.ixvivio.asiair.vm

import androidx.databinding.ObservableField

object HistTextInit : () -> ObservableField<String> {
    override operator  fun invoke()=ObservableField("")
}
