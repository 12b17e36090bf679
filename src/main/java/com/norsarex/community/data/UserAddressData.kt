/*
 * Holds a serializable address whose optional seek spot, read by Gson from the JSON key seekspot,
 * can override its own coordinates and text.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAddressData(
    val longitude: Double,
    val latitude: Double,
    val location:String,
    @SerializedName("seekspot")
    val seekSpot: SeekSpotData?
):Serializable{
    val zLocation: ZLocation get() {

        // Each value falls back on its own: a seek spot with a null latitude still yields the
        // top-level latitude, and with no seek spot, location fills both name and remark.
        val lat = seekSpot?.latitude?: latitude
        val lng = seekSpot?.longitude?: longitude
        val name = seekSpot?.name?: location
        val remark = seekSpot?.location?: location
        return ZLocation(
            lat,
            lng,
            name,
            remark,
        )
    }
}
