/*
 * Request body that wraps a list of attachment items sent together.
 */
package com.norsarex.community.data

data class UploadAttachmentBody(
        val attachmentUrls: List<UploadAttachmentItemBody>
)
