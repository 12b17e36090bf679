/*
 * A required Int version and seven nullable String fields that default to empty; data-class
 * equality compares all eight.
 */
package com.ixvivio.asiair.model.api.entity

data class PiEncrypt(
    var version: Int,
    var sn: String? = "",
    var license: String? = "",
    var passwd: String? = "",
    var cpuId: String? = "",
    var authCode: String? = "",
    var digest: String? = "",
    var sign: String? = "",
)
