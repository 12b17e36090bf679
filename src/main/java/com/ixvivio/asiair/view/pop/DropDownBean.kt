/*
 * Holds one drop-down entry with an id, a title and flags. NONE_BEAN carries id -1.
 */
package com.ixvivio.asiair.view.pop

class DropDownBean(var id: Int, var title: String) {
    var selected = false
    var disable = false

    companion object {
        val NONE_BEAN = DropDownBean(-1, "None")
    }
}
