/*
 * Reacts to append (next-page) states: success marks the more-page state successful, and errors go
 * only to the shared handler without touching page state.
 */
package com.ixvivio.community.vm.mark

import androidx.paging.LoadState
import androidx.paging.LoadStates

import com.ixvivio.community.vm.base.ApiResUtil

import kotlinx.coroutines.flow.FlowCollector

class SearchAppendStatesCollector(private val vm: MarkPointSearchVm) :
    FlowCollector<LoadStates?> {
    override suspend fun emit(value: LoadStates?) {
        value?.let { states ->
            states.let {
                when (val append = states.append) {
                    is LoadState.NotLoading -> {
                        vm.setPageSuccessMore()
                    }
                    is LoadState.Loading -> {

                    }
                    is LoadState.Error -> {
                        ApiResUtil.normalErrDeal((states.append as LoadState.Error).error)
                    }
                }
            }
            // This runs after every non-null emission, Loading and Error included, so hasMore
            // always follows endOfPaginationReached and overwrites what the refresh collector set.
            if (states.append.endOfPaginationReached) {
                vm.hasMore.set(false)
            } else {
                vm.hasMore.set(true)
            }
        }

    }
}
