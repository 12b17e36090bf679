/*
 * Mirrors the adapter's paging refresh state into the mention popup's searchStatus, so the popup
 * shows querying, results, empty or error. It collects until its coroutine is cancelled and
 * ignores every emission while activity.textBottomPopup is null.
 */
package com.ixvivio.community.activity

import androidx.paging.LoadState

import com.ixvivio.community.page.asMergedLoadStates

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * 专门处理订阅并收集加载状态的逻辑
 */
class WorkDetailNewActivityLoadStatesCollector(private val activity: WorkDetailNewActivity) {
    suspend fun collectLoadStates() {
        // Only changes to the refresh state get through, so append and prepend updates never reach
        // the popup.
        activity.adapter
            .loadStateFlow
            .asMergedLoadStates()
            .distinctUntilChangedBy { it.refresh }
            .collect { loadState ->
                val p = activity.textBottomPopup
                if (p != null) {
                    // searchStatus: 0 idle, 1 querying, 2 completed, 3 error, 4 no data
                    when (loadState.refresh) {
                        is LoadState.NotLoading -> {
                            p.searchStatus.set(2)
                            // An empty result turns completed into 4 and stores the searched text
                            // in p.user, so a query with zero matches ends at 4.
                            if (activity.adapter.itemCount == 0) {
                                p.user.set(activity.vm.searchTxt.value)
                                p.searchStatus.set(4)
                            }
                        }
                        is LoadState.Loading -> {
                            // Loading only moves idle to querying, so a popup already at 2 stays
                            // there during a reload.
                            if (p.searchStatus.get() == 0) {
                                p.searchStatus.set(1)
                            }
                        }
                        is LoadState.Error -> {
                            // Errors show state 3 only when no items exist, which keeps earlier
                            // results visible.
                            if (activity.adapter.itemCount == 0) {
                                p.searchStatus.set(3)
                            }
                        }
                    }
                }
            }
    }
}
