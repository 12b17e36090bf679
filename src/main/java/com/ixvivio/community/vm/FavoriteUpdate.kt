/*
 * Marks a thread item as favorited or not and moves favoriteCount by one in the same direction.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

class FavoriteUpdate(private val item: ThreadTypeEntity, private val setFav: Boolean): (Int) -> Unit {
    override fun invoke(index: Int) {
        item.favoriteChecked.set(setFav)
        // With favoriteCount at 5, setFav true gives 6 and false gives 4.
        item.favoriteCount.set(if(setFav) item.favoriteCount.get() + 1 else item.favoriteCount.get() - 1)
    }
}
