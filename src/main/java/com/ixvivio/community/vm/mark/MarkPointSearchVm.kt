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
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.amap.api.services.core.LatLonPoint
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.data.MarkPointDao
import com.ixvivio.community.data.MarkPointData
import com.ixvivio.community.data.MarkPointDb
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.vm.base.BaseListHisModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class MarkPointSearchVm(
    val mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>,
    var lifecycle: LifecycleCoroutineScope?
) : BaseListHisModel<MarkPointData>(mContext, rxLife) {

    var isDelete = ObservableBoolean(false)
    var showArrow = ObservableBoolean(false)
    var myLocation: LatLonPoint? = null
    var callSearchChoose: ((MarkPointData) -> Unit)? = null

    val markDao: MarkPointDao by lazy {
        MarkPointDb.get(context, AppApplication.getInstance()?.user_2?.id ?: "").markPointDao()
    }

    val repository = PageKeySearchSoureRepository(markDao)

    var trendingList: Flow<PagingData<MarkPointData>> = searchLimmit.asFlow()
        .flatMapLatest { limmitFlag ->
            flow<Any?> { emitSearchPosts(this, limmitFlag) }
        }
        .flatMapLatest { flow { emit(it as PagingData<MarkPointData>) } }
        .cachedIn(viewModelScope)

    val adapter: SingleTypePageAdaper<MarkPointData> by lazy {
        SingleTypePageAdaper<MarkPointData>(mContext, R.layout.activity_search_map_create_binding1).apply {
            isReserve = false
            showItemAnimator = false
            itemPresenter = this@MarkPointSearchVm
        }
    }

    fun delete() {
        isDelete.set(!isDelete.get())
    }

    /**
     * With more data shown the first page grows to 20 and the limit is lifted; otherwise it goes
     * back to 5 with the limit on.
     */
    fun moreLines() {
        if (hasMore.get()) {
            hasMore.set(false)
            pageFirstSize = 20
            limmitStatus.set(false)
            searchLimmit.value = false
        } else {
            hasMore.set(true)
            pageFirstSize = 5
            limmitStatus.set(true)
            searchLimmit.value = true
        }
        lun()
    }

    fun lun() {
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

    override fun onItemClick(v: View?, item: MarkPointData) {
        v?.run {
            when (id) {
                R.id.tv_del_btn -> {
                    Observable.just(markDao).map {
                        markDao.delete(item)
                    }.compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({
                            if (adapter.itemCount <= 5) {
                                showArrow.set(false)
                            }
                        }, {
                        })
                }
                else -> callSearchChoose?.invoke(item)
            }
        }
    }

    override fun getPageData(page: Int, cb: (Int) -> Unit) {
    }

    override fun getAdapterSizePage(): Int? {
        return adapter.itemCount
    }

    override fun deleteAllData() {
        Observable.just(markDao)
            .map {
                it.deleteAll(1)
                true
            }.compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                deleteSuccess()
            }, {
            })
    }
}
