/*
 * The search history of the star-spot search: the stored searches of source 1 from the local
 * mark-point table, paged into adapter. The first page holds pageFirstSize rows while the limit is
 * on; moreLines lifts or restores the limit, and each change of searchLimmit builds a fresh paging
 * stream (emitSearchPosts). The load states set the page, more-data and arrow flags
 * (SearchRefreshStatesCollector, SearchAppendStatesCollector). A row's delete button removes it;
 * any other tap hands the row to callSearchChoose. myLocation is the point the screen searches
 * around.
 */
package com.ixvivio.community.vm.mark

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.data.MarkPointData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class MarkPointSearchVm(
    mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>,
    lifecycle: LifecycleCoroutineScope?
) : MarkPointSearchBaseVm(mContext, rxLife, lifecycle, R.layout.activity_search_map_create_binding1, 1) {

    var isDelete = ObservableBoolean(false)
    var callSearchChoose: ((MarkPointData) -> Unit)? = null

    val repository = PageKeySearchSoureRepository(markDao)

    var trendingList: Flow<PagingData<MarkPointData>> = searchLimmit.asFlow()
        .flatMapLatest { limmitFlag ->
            flow<Any?> { emitSearchPosts(this, limmitFlag) }
        }
        .flatMapLatest { flow { emit(it as PagingData<MarkPointData>) } }
        .cachedIn(viewModelScope)

    fun delete() {
        isDelete.set(!isDelete.get())
    }

    override fun lun() {
        lifecycle?.launchWhenCreated {
            trendingList.collectLatest {
                adapter.submitData(it)
            }
        }
        lifecycle?.launchWhenCreated {
            adapter.loadStateFlow.collect { SearchRefreshStatesCollector(this@MarkPointSearchVm).emit(it.source) }
        }
        lifecycle?.launchWhenCreated {
            adapter.loadStateFlow.collect { SearchAppendStatesCollector(this@MarkPointSearchVm).emit(it.source) }
        }
    }

    init {
        lun()
    }

    override fun onChoose(item: MarkPointData) {
        callSearchChoose?.invoke(item)
    }
}
