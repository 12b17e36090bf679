/*
 * Tells DiffUtil how to compare NewsData items: two items are the same when their ids match, and
 * their contents are equal when their generated toString text matches.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class NewsDiffCallBack : DiffUtil.ItemCallback<NewsData>() {
    override fun areItemsTheSame(oldItem: NewsData, newItem: NewsData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NewsData, newItem: NewsData): Boolean {
        // The data class toString lists every constructor property, so this compares all fields at
        // once.
        return oldItem.toString().contentEquals(newItem.toString())
    }

    override fun getChangePayload(oldItem: NewsData, newItem: NewsData): Any? {
        // A non-null payload is handed to the adapter when it binds a changed item.
        return mutableListOf<Any>()
    }
}
