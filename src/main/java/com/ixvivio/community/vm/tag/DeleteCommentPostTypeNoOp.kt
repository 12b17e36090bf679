/*
 * Accepts a PostType callback result and does nothing with it.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.api.entity.jsonapi.PostType

object DeleteCommentPostTypeNoOp : Function1<PostType, Unit> {
    override fun invoke(it: PostType) {
    }

}
