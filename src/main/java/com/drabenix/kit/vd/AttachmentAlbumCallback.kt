package com.drabenix.kit.vd

import com.norsarex.community.data.AlbumResultData

/**
 * Hands the files picked in the album to the attachment list, which adds and uploads them.
 */
class AttachmentAlbumCallback(private val delegate: AttachmentViewDelegate) : AlbumViewDelegate.AlbumVDCallback {
    override fun onAlbumListResult(resultList: MutableList<AlbumResultData>) {
        delegate.insertAlbumResultList(resultList)
    }
}
