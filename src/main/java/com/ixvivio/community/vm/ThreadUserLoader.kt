/*
 * Resolves the thread's user against its document, returning null when thread.user is null.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.jsonapi.UserType

private class ThreadUserLoader(
    private val thread: ThreadType
) : () -> UserType? {
    override fun invoke(): UserType? {
        return thread.user?.get(thread.document)
    }
}
