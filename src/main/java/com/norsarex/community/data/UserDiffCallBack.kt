/*
 * Tells DiffUtil how to compare user rows: the same item when ids match, and the same content when
 * the toString texts match.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class UserDiffCallBack : DiffUtil.ItemCallback<GeneralUserData>() {

    override fun areItemsTheSame(oldItem: GeneralUserData, newItem: GeneralUserData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GeneralUserData, newItem: GeneralUserData): Boolean {
        return oldItem.toString() contentEquals newItem.toString()
    }

    override fun getChangePayload(oldItem: GeneralUserData, newItem: GeneralUserData): Any? {
        // Changed rows always get a non-null payload, a new empty list, which reaches the
        // adapter's payload-aware bind.
        return mutableListOf<Any>()
    }
}
