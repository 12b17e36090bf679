/*
 * Routes clicks on a search history row by view id: img_close hands the item to vm.deleteHistory,
 * item_root sends its name onward, and any other or null view does nothing.
 */
package com.ixvivio.community.vm

import android.view.View
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType

class SearchNewVMHistoryClickPresenter(private val vm: SearchNewVM) : ItemClickPresenter<SearchHistoryType> {

    override fun onItemClick(v: View?, item: SearchHistoryType) {
        when (v?.id) {
            R.id.img_close -> {
                vm.deleteHistory(item)
            }
            R.id.item_root -> {
                    // If txtCallBack or the value from get() is null, the click is dropped without
                    // error.
                    vm.txtCallBack?.get()?.invoke(item.name)
            }
        }
    }

}
