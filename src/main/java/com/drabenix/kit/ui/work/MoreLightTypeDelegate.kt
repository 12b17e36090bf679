/*
 * Gives each light row its view type: the type enum value of the item at that position.
 */
package com.drabenix.kit.ui.work

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class MoreLightTypeDelegate : BaseMultiTypeDelegate<WorkCreateMoreActivity.MoreLightUIData>() {
    override fun getItemType(
        data: List<WorkCreateMoreActivity.MoreLightUIData>,
        position: Int
    ): Int {
        return data[position].type.value
    }

}
