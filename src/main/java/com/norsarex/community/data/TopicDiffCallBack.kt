/*
 * DiffUtil callback that matches topics by id; contents never compare equal, so every matched item
 * is reported changed with an empty payload list.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class TopicDiffCallBack : DiffUtil.ItemCallback<TopicData>() {

    override fun areItemsTheSame(oldItem: TopicData, newItem: TopicData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TopicData, newItem: TopicData): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: TopicData, newItem: TopicData): Any? {
        return listOf<Int>()
    }
}
