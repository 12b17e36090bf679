/*
 * Tells DiffUtil that items with the same id are the same contest. Content counts as changed when
 * their toString() output differs.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class ContestDiffCallBack: DiffUtil.ItemCallback<ContestData>() {
    override fun areItemsTheSame(oldItem: ContestData, newItem: ContestData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ContestData, newItem: ContestData): Boolean {
        // A data class toString covers every constructor property, private ones included, but not
        // the derived getters.
        return oldItem.toString().contentEquals(newItem.toString())
    }

    override fun getChangePayload(oldItem: ContestData, newItem: ContestData): Any? {
        // A non-null empty payload is passed to the adapter's partial bind.
        return ArrayList<Any>()
    }
}
