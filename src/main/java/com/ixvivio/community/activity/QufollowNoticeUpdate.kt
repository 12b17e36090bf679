/*
 * Sets the notice entity's careStatus observable to 1 and changes nothing else on the entity.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.model.entity.NoticitionCareEntity

internal object QufollowNoticeUpdate : (NoticitionCareEntity) -> Unit {
    override fun invoke(it: NoticitionCareEntity) {
        it.careStatus.set(1)
    }
}
