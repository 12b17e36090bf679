/*
 * Sets the comment's like toggle back to the liked value held in its bean, so the display matches
 * stored state.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.entity.CommentTypeEntity

private class OnCommentLikeRevert(
    private val item: CommentTypeEntity
) : () -> Unit {
    override fun invoke() {
        item.favoriteChecked.set(item.bean.liked)
    }
}
