/*
 * Item with a fixed drawable resource and code type; select, close and value are observables
 * starting at false, false and zero, so bound views follow their changes.
 */
package com.ixvivio.asiair.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

class ItemOptimizeEntity(
    val drawableRes: Int,
    val codeType: Int
) {
    val select = ObservableBoolean(false)
    val close = ObservableBoolean(false)
    val value = ObservableInt(0)
}
