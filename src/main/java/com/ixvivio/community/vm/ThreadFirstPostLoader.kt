/*
 * Resolves the thread's firstPost against its document and casts it to PostType; a result of any
 * other type throws ClassCastException.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType

private class ThreadFirstPostLoader(
    private val thread: ThreadType
) : () -> PostType {
    override fun invoke(): PostType {
        val firstPost = thread.firstPost.get(thread.document) as PostType
        return firstPost
    }
}
