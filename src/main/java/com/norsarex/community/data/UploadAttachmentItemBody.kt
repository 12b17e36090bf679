/*
 * One attachment's type, file name and URL; size, width and height default to zero.
 */
package com.norsarex.community.data

data class UploadAttachmentItemBody(
        val type: Int,
        val filename: String,
        val url: String,
        val fileSize: Long = 0,
        val fileWidth: Long = 0,
        val fileHeight: Long = 0
)
