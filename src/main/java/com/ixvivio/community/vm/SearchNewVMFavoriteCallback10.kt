/*
 * When invoked, sets the item's favoriteChecked to the opposite of setFav and leaves favoriteCount
 * as it is.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

class SearchNewVMFavoriteCallback10(private val item: ThreadTypeEntity, private val setFav:Boolean) : () -> Unit {
    override fun invoke() {
        item.favoriteChecked.set(!setFav)
    }
}
