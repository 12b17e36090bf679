package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class StarAttachmentDiffCallBack: DiffUtil.ItemCallback<StarAttachmentData>(){
   override fun areItemsTheSame(oldItem: StarAttachmentData, newItem: StarAttachmentData): Boolean {
       // Identity is attachmentId only; postId and isFeatured are not compared.
       return oldItem.attachmentId == newItem.attachmentId
    }

    override fun areContentsTheSame(oldItem: StarAttachmentData, newItem: StarAttachmentData): Boolean {
        // Compares the whole item, so an item keeping its attachmentId is rebound after content changes.
        return oldItem == newItem
    }

}
