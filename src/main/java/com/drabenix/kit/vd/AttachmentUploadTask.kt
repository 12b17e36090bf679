/*
 * Uploads one attachment through the upload view model and records the outcome in the
 * AttachmentData itself, redrawing its row after each step. The status goes from UPLOADING to OK
 * or FAIL, and checkReady is then run over the whole list.
 */
package com.drabenix.kit.vd

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.AttachmentStatus
import com.norsarex.community.service.UploadService

/**
 * Uploads one attachment's file. Progress and the result (OK with the server's id and urls, or
 * FAIL) are written into data and shown in its row.
 */
suspend fun AttachmentUploadTask(data: AttachmentData, delegate: AttachmentViewDelegate) {
    // An item with no file path is left as it is and never reaches checkReady.
    val path = data.filePath ?: return
    fun refresh() {
        // The row is looked up by indexOf on every refresh because its position can change while
        // the upload runs; at -1 nothing is redrawn.
        val index = delegate.mAdapter.data.indexOf(data)
        if (index >= 0) delegate.mAdapter.notifyItemChanged(index)
    }
    data.status = AttachmentStatus.UPLOADING
    data.progress = 0f
    refresh()
    val result = delegate.uploadViewModel.uploadAttachment(
        delegate.itemType,
        path,
        object : UploadService.UploadLoadingCallback {
            override fun onLoading(progress: Float) {
                data.progress = progress
                // Progress is stored at once, but the row redraw is posted through the
                // RecyclerView.
                delegate.recyclerView.post { refresh() }
            }
        }
    )
    // Only the first element of a successful result is used, so an error result and an empty list
    // both end as FAIL.
    val uploaded = (result as? HttpResult.Success)?.value?.firstOrNull()
    if (uploaded != null) {
        data.id = uploaded.id
        data.url = uploaded.url
        data.thumbUrl = uploaded.thumbUrl
        data.detailUrl = uploaded.detailUrl
        data.highQualityUrl = uploaded.highQualityUrl
        data.videoUrl = uploaded.videoUrl
        data.status = AttachmentStatus.OK
    } else {
        data.status = AttachmentStatus.FAIL
    }
    refresh()
    delegate.checkReady(delegate.mAdapter.data)
}
