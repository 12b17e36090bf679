/*
 * Mutable data holder whose fields all default to null, zero or false, so an instance can be built
 * with only the known values.
 */
package com.ixvivio.asiair.entity

data class UpLoadHeadInfo(
    var accesskeyid: String?=null,
    val accesskeysecret: String? = null,
    var endpoint: String? = null,
    var uplodfolder : String? = null,
    var currentno: Int = 0,
    var bucket: String? = null,
    var token: String? = null,
    var iscname: Boolean? = false,
    var album_id: String?=null,
    var type :Int = 0,
    var filename: String? = null,
    var longsidesize: Int = 0,
    var maxfilecount: Int = 0
)
