/*
 * Resets the item's favorite toggle to the liked flag in its bean, the value the post updater last
 * stored.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity

private class OnItemClickFavoriteRestorer(
    private val item: PostTypeEntity
) : () -> Unit {
    override fun invoke() {
        item.favoriteChecked.set(item.bean.liked)
    }
}
