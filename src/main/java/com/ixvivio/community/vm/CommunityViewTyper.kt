/*
 * Tells the multi-type adapter which view type to use by returning each entity's own type value
 * unchanged.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.entity.CommunityEntity

class CommunityViewTyper : MultiTypeAdapter.MultiViewTyper<CommunityEntity> {
    override fun getViewType(item: CommunityEntity) = item.type
}
