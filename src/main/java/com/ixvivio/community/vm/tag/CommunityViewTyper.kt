/*
 * Gives the multi-type adapter a row's view type by returning the entity's own type field
 * unchanged.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.entity.CommunityEntity

class CommunityViewTyper : MultiTypeAdapter.MultiViewTyper<CommunityEntity> {
    override fun getViewType(item: CommunityEntity): Int {
        return item.type
    }
}
