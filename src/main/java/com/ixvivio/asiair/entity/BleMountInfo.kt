/*
 * Holds read-only identity fields; only can_change_ble_name is mutable and may be null.
 */
package com.ixvivio.asiair.entity

data class BleMountInfo(
    val fw_ver: String,
    val sn: String,
    val model: String,
    val ble_name: String,
    var can_change_ble_name: Boolean?,
)
