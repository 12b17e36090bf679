/*
 * Gives the adapter the view type of each community list entry, taken directly from the entry's
 * own type field.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.entity.CommunityEntity

internal class CommunityViewTyper : MultiTypeAdapter.MultiViewTyper<CommunityEntity> {
    override fun getViewType(item: CommunityEntity): Int {
        return item.type
    }
}
