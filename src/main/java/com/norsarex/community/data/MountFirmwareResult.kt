/*
 * Holds a firmware file's version and file details, all as strings; only firmwareType can be
 * reassigned.
 */
package com.norsarex.community.data

data class MountFirmwareResult (
    val versionNumber:String,
    var firmwareType:Int,
    val filename:String,
    val filemime:String,
    val filesize:String,
    val fileSha:String,
    val fileUrl:String,
    val createdAt:String,
)
