/*
 * Copies the post bean's liked flag into its observable favoriteChecked state when invoked.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity

/**点赞同步*/
class PostFavoriteSync(private val item: PostTypeEntity): () -> Unit {
    override fun invoke() {
        item.favoriteChecked.set(item.bean.liked)
    }
}
