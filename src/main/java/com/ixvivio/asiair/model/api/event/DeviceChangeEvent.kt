/*
 * Holds one device change notice built on BaseEvent: device names the hardware, arrival is the
 * flag for its direction, and auto_open is optional.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 设备变化事件（插入/拔出）
 */
class DeviceChangeEvent : BaseEvent() {
    /**
     * Known values for device; a match needs the exact string, including spaces and the slash in
     * the mount name.
     */
    companion object {
        const val DEVICE_TYPE_C = "TypeC"
        const val DEVICE_ETH_NET_CABLE = "EthNetCable"
        const val DEVICE_CAA = "CAA"
        const val DEVICE_AM5_AM3 = "ZWO AM5/AM3"

        const val DEVICE_EFW = "EFW"
        const val DEVICE_EAF = "EAF"
        const val DEVICE_USB_STORAGE = "USB mass storage"
        const val DEVICE_SERIAL = "Serial device"
        const val DEVICE_SD_CARD = "SD Card"
        const val DEVICE_EMMC = "EMMC"
    }

    var auto_open: Boolean? = null

    /**
     * Unlike auto_open, these two start non-null, with an empty name and false.
     */
    var device: String = ""
    var arrival: Boolean = false
}
