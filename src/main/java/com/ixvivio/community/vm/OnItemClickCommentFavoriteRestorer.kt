/*
 * Resets the comment item's favorite toggle to the liked flag in its bean, which the comment
 * updater last stored.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.CommentTypeEntity

private class OnItemClickCommentFavoriteRestorer(
    private val item: CommentTypeEntity
) : () -> Unit {
    override fun invoke() {
        item.favoriteChecked.set(item.bean.liked)
    }
}
