/*
 * Lets RecyclerView's DiffUtil match attachments by uniqueId, treating any two INSERT items as one
 * slot and counting a change only when status differs.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class AttachmentDiffCallBack : DiffUtil.ItemCallback<AttachmentData>() {

    override fun areItemsTheSame(oldItem: AttachmentData, newItem: AttachmentData): Boolean {
        return oldItem.uniqueId == newItem.uniqueId || (oldItem.isInsert && newItem.isInsert)
    }

    override fun areContentsTheSame(oldItem: AttachmentData, newItem: AttachmentData): Boolean {
        return oldItem.status == newItem.status
    }

    override fun getChangePayload(oldItem: AttachmentData, newItem: AttachmentData): Any {
        // A non-null payload, even empty, reaches onBindViewHolder's payloads instead of forcing a
        // full rebind.
        return mutableListOf<Any>()
    }
}
