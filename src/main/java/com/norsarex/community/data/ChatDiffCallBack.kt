/*
 * Tells DiffUtil which chat items are the same message and whether their contents changed.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class ChatDiffCallBack : DiffUtil.ItemCallback<ChatData>() {
    override fun areItemsTheSame(
        oldItem: ChatData,
        newItem: ChatData
    ): Boolean {
        // Two items match only when both the id and the creation time are equal.
        return oldItem.id == newItem.id && oldItem.createTime == newItem.createTime
    }

    override fun areContentsTheSame(
        oldItem: ChatData,
        newItem: ChatData
    ): Boolean {
        // Compares toString output, which leaves out the flags.
        return oldItem.toString().contentEquals(newItem.toString())
    }
}
