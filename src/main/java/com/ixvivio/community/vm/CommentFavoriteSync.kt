/*
 * Copies the comment bean's liked flag into its observable favoriteChecked when invoked.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.CommentTypeEntity

class CommentFavoriteSync(private val item: CommentTypeEntity) :()-> Unit {
    override fun invoke() {
        item.favoriteChecked.set(item.bean.liked)
    }
}
