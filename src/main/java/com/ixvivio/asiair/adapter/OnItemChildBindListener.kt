/*
 * Callback interface that hands a DcOutput entry and its position to the implementer.
 */
package com.ixvivio.asiair.adapter

import com.ixvivio.asiair.model.api.entity.DcOutput

interface OnItemChildBindListener {
    fun onItemChildClick(view: DcOutput, position: Int)
}
