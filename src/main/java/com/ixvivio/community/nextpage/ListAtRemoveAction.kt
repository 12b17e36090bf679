/*
 * Removes the given range's tag from the view model's listAt collection.
 */
package com.ixvivio.community.nextpage

import com.ixvivio.community.view.mention.model.Range

class ListAtRemoveAction (private val fragment: TodayHighlightNewFragment) : (Range) -> Unit {
    override fun invoke(at: Range) {
        fragment.vm.listAt.remove(at.tag)
    }
}
