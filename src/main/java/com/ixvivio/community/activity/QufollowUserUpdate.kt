/*
 * Sets careStatus to 1 and lowers fansCount by one, clamped at zero, so 5 becomes 4 and 0 stays 0.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.model.entity.UserTypeEntity

internal object QufollowUserUpdate : (UserTypeEntity) -> Unit {
    override fun invoke(it: UserTypeEntity) {
        it.careStatus.set(1)
        val next = Math.max(it.fansCount.get() - 1, 0)
        it.fansCount.set(next)
    }
}
