/*
 * Shows attachment photos in a list: the base quick adapter inflates the given layout for each row
 * and calls convert, which hands the row's photo view and item to AttachmentHelper.
 */
package com.drabenix.kit.vd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.data.AttachmentData
import com.drabenix.astronet.R
import com.drabenix.kit.helper.AttachmentHelper

class AttachmentPhotoAdapter internal constructor(
    list: MutableList<AttachmentData>?,
    layoutResId: Int
) : BaseQuickAdapter<AttachmentData, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: AttachmentData) {
        AttachmentHelper.bindPhoto(holder.getView(R.id.iv_photo), item)
    }
}
