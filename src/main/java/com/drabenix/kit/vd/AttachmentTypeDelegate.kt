package com.drabenix.kit.vd

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.norsarex.community.data.AttachmentData

/**
 * Item type of an attachment row: the insert slot, a video or a photo.
 */
class AttachmentTypeDelegate : BaseMultiTypeDelegate<AttachmentData>() {
    override fun getItemType(data: List<AttachmentData>, position: Int): Int {
        val item = data[position]
        return when {
            item.isInsert -> AttachmentViewDelegate.AttachmentType.INSERT.value
            item.isVideo -> AttachmentViewDelegate.AttachmentType.VIDEO.value
            else -> AttachmentViewDelegate.AttachmentType.PHOTO.value
        }
    }
}
