/*
 * Lets DiffUtil match thoughts by id and treat any difference in their string forms as changed
 * content.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for Thought
 *
 */
class ThoughtDiffCallBack : DiffUtil.ItemCallback<ThoughtData>() {
    override fun areItemsTheSame(oldItem: ThoughtData, newItem: ThoughtData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ThoughtData, newItem: ThoughtData): Boolean {
        // A data class toString covers only constructor fields, so translation fields and
        // useTranslate changes never count as changes.
        return oldItem.toString().contentEquals(newItem.toString())
    }

    override fun getChangePayload(oldItem: ThoughtData, newItem: ThoughtData): Any {
        return ArrayList<Any>()
    }
}
