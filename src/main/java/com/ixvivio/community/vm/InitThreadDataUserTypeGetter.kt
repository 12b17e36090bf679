/*
 * Resolves the thread's user against the thread's own document, giving null when the thread has no
 * user reference.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.jsonapi.UserType

private class InitThreadDataUserTypeGetter(
    private val thread: ThreadType
) : () -> UserType? {
    override fun invoke(): UserType? {
        return thread.user?.get(thread.getDocument())
    }
}
