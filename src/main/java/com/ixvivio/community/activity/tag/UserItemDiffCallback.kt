/*
 * Compares mention suggestions by user id, and their contents by equality.
 */
package com.ixvivio.community.activity.tag

import androidx.recyclerview.widget.DiffUtil
import com.ixvivio.community.model.api.entity.jsonapi.UserType

class UserItemDiffCallback : DiffUtil.ItemCallback<UserType>() {
    override fun areItemsTheSame(oldItem: UserType, newItem: UserType) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: UserType, newItem: UserType) = oldItem == newItem
}
