/*
 * Turns each Paging refresh state into view-model page flags. A finished refresh marks both page
 * states successful. While the limit is on, it compares the adapter's item count with the
 * first-page size to set the more-data, arrow and limit flags. An error goes to the shared handler
 * and marks the page failed. Null emissions are ignored.
 */
package com.ixvivio.community.vm.mark

import androidx.paging.LoadState
import androidx.paging.LoadStates

import com.valsanor.basemode.log.PLog
import com.ixvivio.community.vm.base.ApiResUtil

import kotlinx.coroutines.flow.FlowCollector

class SearchRefreshStatesCollector(private val vm: MarkPointSearchVm) : FlowCollector<LoadStates?> {
    override suspend fun emit(value: LoadStates?) {
        value?.let { states ->
            when (val refresh = states.refresh) {
                is LoadState.NotLoading -> {
                    vm.setPageSuccessMore()
                    vm.setPageSuccessRefresh()
                    PLog.e("打印数据" + vm.limmitStatus.get() + "\n" + vm.adapter.getItemCount() + vm.pageFirstSize)
                    if (vm.limmitStatus.get()) {
                        // Example with pageFirstSize 10: 4 items lifts the limit and ends paging,
                        // while 0 or 10 items keep more-data on and show the arrow.
                        if (vm.adapter.getItemCount() < vm.pageFirstSize && vm.adapter.getItemCount() != 0) {
                            vm.hasMore.set(false)
                            vm.limmitStatus.set(false)
                            vm.searchLimmit.postValue(false)
                            vm.showArrow.set(false)
                        } else {
                            vm.showArrow.set(true)
                            vm.hasMore.set(true)
                        }
                    } else {
                        vm.hasMore.set(false)
                    }
                }
                is LoadState.Loading -> {
                }
                is LoadState.Error -> {
                    ApiResUtil.normalErrDeal((states.refresh as LoadState.Error).error)
                    vm.setPageErr()
                }
            }
        }
    }
}
