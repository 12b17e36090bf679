/*
 * On invocation, writes status 4 into hadMoreStatus of itemBean's postity, and does nothing when
 * postity is null.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.entity.CommunityEntity

private class LoadMoreReplyStatusSetter(val itemBean: CommunityEntity) : () -> Unit {
        override fun invoke() {
            itemBean.postity?.hadMoreStatus?.set(4)
        }

    }
