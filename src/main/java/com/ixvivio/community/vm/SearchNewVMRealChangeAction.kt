/*
 * When invoked, writes the care value captured at construction into the item's careStatus.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.UserTypeEntity

class SearchNewVMRealChangeAction(private val item: UserTypeEntity, private val care: Int) : () -> Unit {
    override fun invoke() {
        item.careStatus.set(care)
    }
}
