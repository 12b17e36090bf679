/*
 * Tells a RecyclerView diff pass which WorkData rows are the same item, by matching id, and
 * whether their displayed content changed.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class WorkDiffCallBack : DiffUtil.ItemCallback<WorkData>() {

    override fun areItemsTheSame(oldItem: WorkData, newItem: WorkData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WorkData, newItem: WorkData): Boolean {
        // Content counts as unchanged only when both toString outputs match and displayWidth is
        // equal, so a differing width alone forces a rebind.
        return oldItem.toString().contentEquals(newItem.toString())
                && oldItem.displayWidth == newItem.displayWidth
    }

    override fun getChangePayload(oldItem: WorkData, newItem: WorkData): Any? {
        return mutableListOf<Any?>()
    }
}
