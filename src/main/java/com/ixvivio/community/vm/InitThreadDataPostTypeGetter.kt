/*
 * Resolves the thread's first post against the thread's own document and casts it, throwing when
 * the result is not a PostType.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType

private class InitThreadDataPostTypeGetter(
    private val thread: ThreadType
) : () -> PostType {
    override fun invoke(): PostType {
        return thread.firstPost.get(thread.getDocument()) as PostType
    }
}
