/*
 * Sets the comment's checked like state back to the liked value stored in its bean.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.entity.CommentTypeEntity

class CommentFavoriteResetAction(private val item: CommentTypeEntity) : Function0<Unit> {
    override fun invoke() {
        item.favoriteChecked.set(item.bean.liked)
    }

}
