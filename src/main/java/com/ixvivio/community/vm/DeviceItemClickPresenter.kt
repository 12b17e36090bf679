/*
 * Handles clicks on string items by doing nothing at all.
 */
package com.ixvivio.community.vm

import android.view.View
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter

class DeviceItemClickPresenter : ItemClickPresenter<String> {
    override fun onItemClick(v: View?, item: String) {

    }
}
