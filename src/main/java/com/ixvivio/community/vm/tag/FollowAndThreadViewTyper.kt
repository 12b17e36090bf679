/*
 * Gives the multi-type adapter each follow-or-thread row's view type, taken directly from its type
 * field.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.entity.FollowAndThreadEntity

class FollowAndThreadViewTyper : MultiTypeAdapter.MultiViewTyper<FollowAndThreadEntity> {
    override fun getViewType(item: FollowAndThreadEntity): Int {
        return item.type
    }
}
