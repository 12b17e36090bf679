/*
 * Sets the post's checked like state back to the liked value stored in its bean.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.entity.PostTypeEntity

class PostFavoriteResetAction(private val item: PostTypeEntity) : Function0<Unit> {
    override fun invoke() {
        item.favoriteChecked.set(item.bean.liked)
    }

}
