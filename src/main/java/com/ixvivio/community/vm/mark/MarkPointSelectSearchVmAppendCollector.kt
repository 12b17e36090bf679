/*
 * Reacts to each paging load-state emission according to its append state. A finished append marks
 * more-loading successful and an error is reported. After that, hasMore always mirrors whether
 * pagination has ended, even after an error.
 */
package com.ixvivio.community.vm.mark

import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.ixvivio.community.vm.base.ApiResUtil
import kotlinx.coroutines.flow.FlowCollector

class MarkPointSelectSearchVmAppendCollector(
    private val vm:MarkPointSelectSearchVm,
) : FlowCollector<LoadStates?>{
    override suspend fun emit(value: LoadStates?) {
        value?.apply {
            when (append) {
                is LoadState.NotLoading -> {
                    vm.setPageSuccessMore()
                }

                is LoadState.Loading -> {
                }

                is LoadState.Error -> {
                    ApiResUtil.normalErrDeal((append as LoadState.Error).error)
                }
            }
            // Runs for every non-null emission, whatever the append state.
            if (append.endOfPaginationReached) {
                vm.hasMore.set(false)
            } else {
                vm.hasMore.set(true)
            }
        }
    }
}
