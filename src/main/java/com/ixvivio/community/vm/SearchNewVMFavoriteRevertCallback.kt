/*
 * When invoked, sets favoriteChecked to the negation of setFav; favoriteCount is not changed here.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

class SearchNewVMFavoriteRevertCallback(private val item: ThreadTypeEntity, private val setFav:Boolean) : () -> Unit {
    override fun invoke() {
        item.favoriteChecked.set(!setFav)
    }
}
