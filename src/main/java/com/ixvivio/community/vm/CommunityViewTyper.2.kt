/*
 * Gives the multi-type adapter each CommunityEntity's view type by returning its type field
 * unchanged.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.entity.CommunityEntity

class CommunityViewTyper : MultiTypeAdapter.MultiViewTyper<CommunityEntity> {
    override fun getViewType(item: CommunityEntity): Int {
        return item.type
    }
}
