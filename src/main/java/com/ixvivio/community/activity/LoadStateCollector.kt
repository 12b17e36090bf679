/*
 * Turns the adapter's merged refresh load state into the view model's numeric searchStatus,
 * reacting only when the refresh state itself changes.
 */
package com.ixvivio.community.activity

import androidx.paging.LoadState
import com.ixvivio.community.page.asMergedLoadStates
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy

class LoadStateCollector(private val activity: PublishWorkActivity) {
    suspend fun collectLoadStates() {
        activity.adapter.loadStateFlow.asMergedLoadStates()
            .distinctUntilChangedBy { it.refresh }
            .collect { loadState ->
                when (loadState.refresh) {
                    is LoadState.NotLoading -> {
                        activity.vm.searchStatus.set(2)

                        // An empty finished result copies the search text into user and sets
                        // status 4 instead of 2.
                        if (activity.adapter.itemCount == 0) {
                            activity.vm.user.set(activity.vm.searchTxt.value)
                            activity.vm.searchStatus.set(4)
                        }
                    }
                    is LoadState.Loading -> {
                        // Loading only moves status from 0 to 1; any other current status is left
                        // unchanged.
                        if (activity.vm.searchStatus.get() == 0) {
                            activity.vm.searchStatus.set(1)
                        }
                    }
                    is LoadState.Error -> {
                        // Any refresh error sets status 3.
                        activity.vm.searchStatus.set(3)
                    }
                }
            }
    }
}
