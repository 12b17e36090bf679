/*
 * Tells DiffUtil that two StarTagData items are the same item when their names match, and that
 * their contents are unchanged when equals holds. Items with duplicate names in one list are
 * therefore matched as one item.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class StarTagDataDiffCallBack: DiffUtil.ItemCallback<StarTagData>(){
    override fun areItemsTheSame(oldItem: StarTagData, newItem: StarTagData): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: StarTagData, newItem: StarTagData): Boolean {
        return oldItem == newItem
    }

}
