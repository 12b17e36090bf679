/*
 * Sets favoriteChecked to setFav and moves favoriteCount by one in the same direction, so a count
 * of 5 becomes 6 when setFav is true and 4 when false.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

class SearchNewVMFavoriteUpdateCallback(private val item: ThreadTypeEntity, private val setFav:Boolean) : (Int) -> Unit {
    override fun invoke(it: Int) {
        item.apply {
            favoriteChecked.set(setFav)
            if (setFav)
                favoriteCount.set(favoriteCount.get() + 1)
            else
                favoriteCount.set(favoriteCount.get() - 1)
        }
    }
}
