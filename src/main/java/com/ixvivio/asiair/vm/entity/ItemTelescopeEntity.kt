package com.ixvivio.asiair.vm.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * The constructor values only seed the observables; later updates go through src, topText and
 * bottomText.
 */
class ItemTelescopeEntity(val type: Int, private val topTxt: String, private val drawableRes: Int, private val bottomTxt: String) {

    val isCN by lazy {
        ObservableBoolean(false)
    }

    val src by lazy {
        ObservableInt(drawableRes)
    }

    val topText by lazy {
        ObservableField<String>(topTxt)
    }

    val bottomText by lazy {
        ObservableField<String>(bottomTxt)
    }
}
