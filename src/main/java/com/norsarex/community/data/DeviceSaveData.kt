/*
 * Wraps a list of DeviceData records so they are sent together.
 */
package com.norsarex.community.data

data class DeviceSaveData(val devices:List<DeviceData>)
