/*
 * Holds device settings and identity strings, and any field may be null.
 */
package com.ixvivio.asiair.model.api.jsonbean

class CaaConfigBean(
    var beep: Boolean?,
    var reverse: Boolean?,
    var model: String?,
    var serial_number: String?,
    var firmware_version: String?
)
