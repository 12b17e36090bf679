/*
 * DiffUtil treats answers with equal ids as one item and equal contents when their toString texts
 * match, which covers only constructor fields, not translation state.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

import java.util.ArrayList

class AnswerDiffCallBack: DiffUtil.ItemCallback<AnswerData>() {
    override fun areItemsTheSame(oldItem: AnswerData, newItem: AnswerData): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AnswerData, newItem: AnswerData): Boolean = oldItem.toString().contentEquals(newItem.toString())

    override fun getChangePayload(oldItem: AnswerData, newItem: AnswerData): Any? {
        return ArrayList<Any>()
    }
}
