/*
 * Marks a picture whose upload failed (status 2), stops its progress timer and runs failed. The
 * picture keeps a retry in img.call that repeats the upload with the same callbacks.
 */
package com.ixvivio.community.activity.tag

import com.ixvivio.community.model.entity.ImgAddEntity

class UploadErrorHandler(
    private val img: ImgAddEntity,
    private val failed: () -> Unit,
    private val activity: CreateTagCommentActivity,
    private val call: () -> Unit
) : () -> Unit {
    override fun invoke() {
        img.status.set(2)
        img.timeDispose?.dispose()
        failed.invoke()
        img.call = {
            activity.uploadFileData(img, call, failed)
        }
    }
}
