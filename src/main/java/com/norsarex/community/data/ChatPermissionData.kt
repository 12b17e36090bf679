/*
 * Pairs a permission type with its status, both as integer codes.
 */
package com.norsarex.community.data

data class ChatPermissionData(
    val type: Int,
    val status: Int
)
