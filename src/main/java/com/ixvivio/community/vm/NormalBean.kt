/*
 * Holds a selection index with a text value, both observable for binding.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class NormalBean (val select : ObservableInt) {
    val selectValue = ObservableField("")
}
