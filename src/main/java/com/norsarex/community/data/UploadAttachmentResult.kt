/*
 * Result holding a list of integer attachment IDs.
 */
package com.norsarex.community.data

data class UploadAttachmentResult(
        val attachmentId: List<Int>
)
