/*
 * Sets a thread entity's careStatus to 1 in place and leaves every other field untouched.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.model.entity.ThreadTypeEntity

internal object QufollowThreadUpdate : (ThreadTypeEntity) -> Unit {
    override fun invoke(it: ThreadTypeEntity) {
        it.careStatus.set(1)
    }
}
