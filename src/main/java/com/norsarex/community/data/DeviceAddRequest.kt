/*
 * Request body carrying a list of device name strings to add.
 */
package com.norsarex.community.data

data class DeviceAddRequest(val name:List<String>)
