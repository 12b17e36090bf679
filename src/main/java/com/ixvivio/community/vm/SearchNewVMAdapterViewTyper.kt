/*
 * Supplies the multi-type adapter's view type for each FollowAndThreadEntity by returning the
 * entity's type value as is.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.entity.FollowAndThreadEntity

class SearchNewVMAdapterViewTyper : MultiTypeAdapter.MultiViewTyper<FollowAndThreadEntity> {
    override fun getViewType(item: FollowAndThreadEntity): Int = item.type
}
