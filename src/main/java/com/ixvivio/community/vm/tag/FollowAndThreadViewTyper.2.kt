/*
 * Gives the adapter the view type of each follow-and-thread entry, read unchanged from the entry's
 * type field.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.entity.FollowAndThreadEntity

internal class FollowAndThreadViewTyper : MultiTypeAdapter.MultiViewTyper<FollowAndThreadEntity> {
    override fun getViewType(item: FollowAndThreadEntity): Int {
        return item.type
    }
}
