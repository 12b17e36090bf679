package com.drabenix.kit.vd

import com.norsarex.community.data.AttachmentData

/**
 * Starts the upload of every attachment just added from the album.
 */
fun AttachmentInsertTask(list: List<AttachmentData>, delegate: AttachmentViewDelegate) {
    list.forEach { delegate.upload(it) }
}
