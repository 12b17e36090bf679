/*
 * Immutable record of an image's sky position (ra, dec), scale, orientation, parity, radius and
 * resized dimensions; Gson maps the dec_dms and ra_hms keys onto camel-case lists.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The list fields are nullable, so a missing key leaves them null.
 */
data class AttachmentCalibration(
    val dec: Double,
    @SerializedName("dec_dms")
    val decDms: List<String>?,
    val field: List<String>?,
    val img_new_h: Int,
    val img_new_w: Int,
    val orientation: Double,
    val parity: Int,
    val pixscale: Double,
    val ra: Double,
    @SerializedName("ra_hms")
    val raHms: List<String>?,
    val radius: Double
) : Serializable
