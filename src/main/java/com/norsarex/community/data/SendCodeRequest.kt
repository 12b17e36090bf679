/*
 * Bundles authType, authKey and category for a code request; code defaults to null.
 */
package com.norsarex.community.data

data class SendCodeRequest(
    val authType:String,
    val authKey:String,
    val category:Int,
    val code:String?=null
)
