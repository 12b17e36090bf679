/*
 * Gives each software row its view type: the type enum value of the item at that position.
 */
package com.drabenix.kit.ui.work

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class MoreSoftwareTypeDelegate : BaseMultiTypeDelegate<WorkCreateMoreActivity.MoreSoftwareUIDate>(){
    override fun getItemType(data: List<WorkCreateMoreActivity.MoreSoftwareUIDate>, position: Int): Int {
        return data[position].type.value
    }
}
