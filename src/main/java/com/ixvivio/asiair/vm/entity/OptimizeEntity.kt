/*
 * Describes one adjustable setting with a fixed name, icon, range and code type, plus observable
 * select, value, text and close state for binding; closeMode is a plain field that notifies no
 * observer.
 */
package com.ixvivio.asiair.vm.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class OptimizeEntity(val type: Int, val name: String, val drawableRes: Int, val min: Int, val max: Int, val codeType: Int) {
    val select = ObservableBoolean(false)
    val value = ObservableInt(0)
    val text = ObservableField<String>("")
    var closeMode: Boolean = false

    val close = ObservableBoolean(false)
}
