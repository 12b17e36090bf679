/*
 * Holds a seek-spot submission: id may be null, contact optional, images one String.
 */
package com.norsarex.community.data

data class SeekSpotRequest(
    val id:Int?,
    val name:String,
    val type:Int,
    val longitude: Double,
    val latitude: Double,
    val location:String,
    val description:String,
    val contact:String?,
    val images:String
)
