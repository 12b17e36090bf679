/*
 * Wraps a telescope item's title, image resource and content in lazily created observable fields
 * seeded from the constructor, so bindings start from those values; isCN starts false.
 */
package com.ixvivio.asiair.vm.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class ItemTelescopeEntity(val type: Int, private val title: String, private val img: Int, private val content: String) {

    val isCN by lazy {
        ObservableBoolean(false)
    }

    val src by lazy {
        ObservableInt(img)
    }

    val topText by lazy {
        ObservableField<String>(title)
    }

    val bottomText by lazy {
        ObservableField<String>(content)
    }
}
