/*
 * Sets hadMoreStatus of itemBean's postity to 4 when called, and skips the write when there is no
 * postity.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.entity.CommunityEntity

private class LoadMoreReplyStatusSecond(val itemBean: CommunityEntity) : () -> Unit {
        override fun invoke() {
            itemBean.postity?.hadMoreStatus?.set(4)
        }

    }
