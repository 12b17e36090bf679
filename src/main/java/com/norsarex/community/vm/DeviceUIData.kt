/*
 * Wraps a DeviceData with mutable UI flags; only device takes part in data-class equals and
 * hashCode.
 */
package com.norsarex.community.vm

import com.norsarex.community.data.DeviceData

data class DeviceUIData(val device: DeviceData) {

    var isEdit: Boolean = false
    var isSelect: Boolean = false
    var isDelete: Boolean = false
    var isSpecialInsert: Boolean = false
    var insertText: String? = null

}
