/*
 * Sets the like toggle back to the liked value stored in the bean, so the display matches saved
 * data again.
 */
package com.ixvivio.community.vm.tag

import com.ixvivio.community.model.entity.PostTypeEntity

private class OnPostLikeRevert(
    private val item: PostTypeEntity
) : () -> Unit {
    override fun invoke() {
        item.favoriteChecked.set(item.bean.liked)
    }
}
