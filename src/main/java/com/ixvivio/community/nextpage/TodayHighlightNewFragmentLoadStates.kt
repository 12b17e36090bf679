/*
 * Turns the adapter's merged paging refresh state into the popup's searchStatus codes, reacting
 * only when the refresh state changes; nothing happens while textBottomPopup is null.
 */
package com.ixvivio.community.nextpage

import androidx.paging.LoadState
import com.ixvivio.community.page.asMergedLoadStates
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy

suspend fun TodayHighlightNewFragment.collectLoadStates() {
    adapter.loadStateFlow
        .asMergedLoadStates()
        .distinctUntilChangedBy { it.refresh }
        .collect { loadStates ->

            textBottomPopup?.let { textBottomPopup ->
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        // A finished refresh sets status 2; if the list is then empty, this is
                        // overridden with 4 and the current search text is stored in the popup.
                        textBottomPopup.searchStatus.set(2)

                        if (adapter.itemCount == 0) {
                            textBottomPopup.user.set(vm.searchTxt.value)
                            textBottomPopup.searchStatus.set(4)
                        }
                    }
                    is LoadState.Loading -> {
                        // Status 1 is set only from 0, so a Loading state leaves any other code as
                        // it is.
                        if (textBottomPopup.searchStatus.get() == 0) {
                            textBottomPopup.searchStatus.set(1)
                        }
                    }
                    is LoadState.Error -> {
                        if (adapter.itemCount == 0) {
                            textBottomPopup.searchStatus.set(3)
                        }
                    }
                }
            }
        }
}
