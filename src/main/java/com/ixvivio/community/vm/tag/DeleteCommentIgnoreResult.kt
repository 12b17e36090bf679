/*
 * A callback that takes a PostType result and does nothing with it.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.PostType

private object DeleteCommentIgnoreResult : (PostType) -> Unit {
    override fun invoke(it: PostType) {

    }
}
