/*
 * Reacts to each paging load-state emission according to its refresh state. On success it marks
 * both the more-loading and refresh page states successful, then decides whether more pages exist.
 * On error it reports the error and flags a page error on the view model. Loading states and null
 * emissions change nothing.
 */
package com.ixvivio.community.vm.mark

import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.ixvivio.community.vm.base.ApiResUtil
import kotlinx.coroutines.flow.FlowCollector

class MarkPointSelectSearchVmRefreshCollector(
    private val vm:MarkPointSelectSearchVm,
) : FlowCollector<LoadStates?> {
    override suspend fun emit(value: LoadStates?) {
        value?.apply {
            when (refresh) {
                is LoadState.NotLoading -> {
                    vm.apply {
                        setPageSuccessMore()
                        setPageSuccessRefresh()
                        // A limited first page that came back short ends the limited search
                        if (limmitStatus.get()) {
                            // Example: with pageFirstSize 20, a first page of 12 items ends the
                            // limited search, while 0 or 20 items keep the arrow shown and hasMore
                            // true.
                            if(adapter.itemCount<pageFirstSize&&adapter.itemCount!=0) {
                                hasMore.set(false)
                                limmitStatus.set(false)
                                searchLimmit.postValue(false)
                                showArrow.set(false)
                            }else{
                                showArrow.set(true)
                                hasMore.set(true)
                            }
                        } else {
                            // Outside the limited mode, no further pages are offered after a
                            // refresh.
                            hasMore.set(false)
                        }
                    }
                }

                is LoadState.Loading -> {
                }

                is LoadState.Error -> {
                    ApiResUtil.normalErrDeal((refresh as LoadState.Error).error)
                    vm.setPageErr()
                }

            }
        }
    }

}
