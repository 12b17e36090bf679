/*
 * Implements ItemClickPresenter for String items with a handler that takes no action.
 */
package com.ixvivio.community.vm

import android.view.View

import com.ixvivio.community.adapter.recyclerview.ItemClickPresenter

class DeviceItemClickPresenter : ItemClickPresenter<String> {
    override fun onItemClick(v: View?, item: String) {

    }
}
