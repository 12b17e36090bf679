/*
 * Report payload in which every field, even imageIds, is one String.
 */
package com.norsarex.community.data

data class CommonReportBody(
    val userId:String,
    val itemType:String,
    val itemId:String,
    val reason:String,
    val content:String,
    val imageIds:String
)
