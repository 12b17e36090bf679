/*
 * Holds a value of any type and an optional grid of int arrays for an item of a given type, along
 * with bindable string slots.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableField

class EditBigImgEntity(var bean1: Any?, var bean2: Array<IntArray>?, val type: Int) {
    /**
     * Takes bean2 as it is on first access; later reassignments of bean2 are not reflected here.
     */
    val bean2Obs by lazy { ObservableField<Array<IntArray>?>(bean2) }
    val data00 by lazy { ObservableField("") }
    val data01 by lazy { ObservableField("") }
    val data02 by lazy { ObservableField("") }
    val data10 by lazy { ObservableField("") }
    val data11 by lazy { ObservableField("") }
    val data12 by lazy { ObservableField("") }
}
