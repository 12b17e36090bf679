/*
 * Routes mention-search events from the dialog. A search cancels the pending one, marks the popup
 * as querying unless it is already completed, and publishes the text to vm.searchTxt. Leaving
 * search resets the status to idle.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.view.pop.EditAndSendAtDialog

/**
 * @搜索
 */
class WorkDetailNewActivitySearchCallback(
    private val activity: WorkDetailNewActivity,
    private val p: EditAndSendAtDialog
) :
    (Int, Int, String?, Boolean) -> Unit {
    override fun invoke(position: Int, selectPage: Int, selected: String?, isSearch: Boolean) {
        if (isSearch) {
            activity.vm.searchDispose?.dispose()
            if (p.searchStatus.get() != 2) {
                p.searchStatus.set(1)
            }
            // A null or empty query is published as an empty string.
            if (selected.isNullOrEmpty()) {
                activity.vm.searchTxt.postValue("")
            } else {
                activity.vm.searchTxt.postValue(
                    selected
                )
            }
        } else {
            if (p.searchStatus.get() != 0) {
                p.searchStatus.set(0)
            }
        }
    }
}
