/*
 * Drives a search page with two lists: stored mark points from a paged local source, and nearby
 * spots fetched from the server. A boolean LiveData from the base class feeds flatMapLatest, so
 * each value pushed by moreLines makes the repository build a fresh paging stream. lun collects
 * that stream into adapter and watches merged load states to set footer, arrow and empty-list
 * flags. loadNearByData fills list1, shown through adapter1, from one API call. Clicks on a stored
 * item delete it or refresh its time on an io thread, then turn its saved JSON into a PoiBean that
 * reaches callReturn on the main thread.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.amap.api.services.core.LatLonPoint
import com.google.gson.Gson
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.data.MarkPointDao
import com.ixvivio.community.data.MarkPointData
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.page.asMergedLoadStates
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.vm.base.BaseListHisModel
import com.ixvivio.community.vm.mark.PageKeySelectSearchSoureRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.Document

/**
 * myLocation is the origin sent with the nearby query, and callReturn receives the place built
 * from a clicked item.
 */
class CreateThreadSearchVm(
    val mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>,
    lifecycle: LifecycleCoroutineScope,
    val myLocation: LatLonPoint,
    val callReturn: (PoiBean) -> Unit
) : BaseListHisModel<MarkPointData>(mContext, rxLife) {

    /**
     * Flipped by delete(); nothing else in this class reads it.
     */
    var isDelete = ObservableBoolean(false)
    var showArrow = ObservableBoolean(false)
    /**
     * Although lazy, this is created during construction because the repository initializer below
     * reads it.
     */
    val markDao: MarkPointDao by lazy {
        createMarkDao()
    }

    val isSearch: ObservableBoolean by lazy {
        ObservableBoolean(false)
    }

    val repository = PageKeySelectSearchSoureRepository(markDao)

    /**
     * flatMapLatest cancels the previous paging stream whenever the LiveData emits, and cachedIn
     * keeps loaded pages in viewModelScope so collectors started by later lun calls reuse them.
     */
    var trendingList: Flow<PagingData<MarkPointData>> = searchLimmit.asFlow()
        .flatMapLatest {
            repository.getPageKeySelectSearch(it)
        }
        .cachedIn(viewModelScope)


    /**
     * The view model registers itself as item presenter, which is how clicks reach onItemClick.
     */
    val adapter: SingleTypePageAdaper<MarkPointData> by lazy {
        SingleTypePageAdaper(mContext, R.layout.activity_search_map_create_binding, adapterItemCallback()).apply {
            isReserve = false
            showItemAnimator = false
            itemPresenter = this@CreateThreadSearchVm
            bindDataPos = adapterBindDataPos(this@CreateThreadSearchVm)
        }
    }


    /**
     * Held as a nullable var; lun uses safe calls, so setting it to null stops later launches.
     */
    var lifecycle: LifecycleCoroutineScope? = lifecycle
    private var pageJob: Job? = null
    private var loadJob: Job? = null

    fun delete() {
        if (isDelete.get()) {
            isDelete.set(false)
        } else {
            isDelete.set(true)
        }

    }

    /**
     * Switching getHasMore from true gives a first page of 20 with the limit off; otherwise a
     * first page of 5 with the limit on. Writing getSearchLimmit triggers the new paging stream
     * through trendingList before lun starts collecting again.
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

    /**
     * launchWhenCreated suspends each block until the lifecycle reaches CREATED, and the
     * coroutines live as long as that scope or until the next call replaces them.
     */
    fun lun() {
        pageJob?.cancel()
        loadJob?.cancel()
        pageJob = lifecycle?.launchWhenCreated {
            // collectLatest abandons submitting an older PagingData once a newer one arrives.
            trendingList.collectLatest {
                adapter.submitData(it)
            }
        }
        loadJob = lifecycle?.launchWhenCreated {
            // Both observers run side by side on the same merged load state flow
            val loadStates = adapter.loadStateFlow.asMergedLoadStates()
            // Only emissions whose refresh state differs from the previous one pass, so an append
            // change under an unchanged refresh state is not seen here. Comparing class names acts
            // as a runtime type check on the append state.
            launch { loadStates.distinctUntilChangedBy { it.refresh }.collect {
                if ((it.append as LoadState)::class.java.name == LoadState.Error::class.java.name) {
                    // itemCount - 1 < 5 holds for five or fewer items; with 5 items, 4 < 5 is true
                    // and the arrow is hidden.
                    if ((adapter.itemCount - 1) < 5) {
                        showArrow.set(false)
                        if (list1.isNotEmpty()) {
                            showFootAdapter(true)
                        }
                    }
                    // Footer state 1 marks a failed append, 0 means loading is finished.
                    getFootViewItem().set(1)
                } else if ((it.append as LoadState)::class.java.name == LoadState.NotLoading::class.java.name) {
                    getFootViewItem().set(0)//全部加载完
                    if ((adapter.itemCount - 1) < 5) {
                        showArrow.set(false)
                        if (list1.isNotEmpty() && !getSearchLoad().get()) {
                            showFootAdapter(true)
                        }
                    }
                }
            } }
            // On a refresh that is loading, the error flag is cleared; on a finished refresh, the
            // item count decides the footer and empty-list flags.
            loadStates.distinctUntilChangedBy { it.refresh }.collect { load ->
                if (load.refresh is LoadState.Loading) {
                    getLoadError().set(false)
                } else if (load.refresh is LoadState.NotLoading) {

                    // Leaves only this emission; the collector keeps running.
                    if (getLoadError().get()) return@collect
                    adapter.apply {
                        PLog.e("${itemCount}")
                        // The empty-list flag needs both getSearchLoad and isSearch; a short list
                        // outside a search never shows it.
                        if (itemCount <= 5) {
                            getFootViewItem().set(0)
                            if (getSearchLoad().get() && isSearch.get()) {
                                getNoListData().set(true)
                            } else {
                                getNoListData().set(false)
                            }
                        } else {
                            getNoListData().set(false)
                            if (load.append is LoadState.NotLoading) {
                                if ((this@apply.itemCount - 1) < 5) {
                                    getFootViewItem().set(0)//全部加载完
                                }
                            } else if (load.append is LoadState.Error) {
                                getFootViewItem().set(1)
                            }
                        }
                        // Only during a search, a result of zero items marks getSearchLoad, which
                        // later emissions read at the checks above.
                        if (isSearch.get()){
                            getSearchLoad().set(itemCount == 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * adapter1 is bound straight to this observable list, so clearing or adding to it refreshes
     * that list view.
     */
    val list1: ObservableArrayList<MarkPointViewEntity> by lazy {
        ObservableArrayList<MarkPointViewEntity>()
    }
    val adapter1: SingleTypeAdapter<MarkPointViewEntity> by lazy {
        SingleTypeAdapter(mContext, R.layout.item_starspot_cross_list, list1).apply {
            setReserve(false)
            setShowItemAnimator(false)
            setItemPresenter(adapter1ItemPresenter(rxLife, this@CreateThreadSearchVm))
        }
    }

    /**
     * Must stay below the trendingList initializer, since Kotlin runs initializers and init blocks
     * in textual order and lun collects that flow.
     */
    init {
        lun()
        loadNearByData()
    }

    fun loadNearByData() {
        // Written as longitude then latitude, e.g. 116.4 and 39.9 give "116.4,39.9".
        val myLoca = myLocation.longitude.toString() + "," + myLocation.latitude.toString()
        val apiService = ApiClient.getInstance().jsonApiService
        var point: String? = null
        // point stays null when ItemShare has no location.
        ItemShare.location?.let {
            point = it.longitude.toString() + "," + it.latitude.toString()
        }
        setData(
            apiService.getMarkPointSearch(null, null, null, myLoca, "10", point, 1, 10),
            {
                val body = it.body() as ArrayDocument<StargazingSpotsType>?
                if (body != null) {
                    PLog.e("当前历史记录长度" + (body.size))
                    // Clearing first keeps repeated loads from piling up; a null body leaves the
                    // old list untouched.
                    list1.clear()
                    if (body.size > 0) {
                        list1.addAll(body.map {
                            MarkPointViewEntity(it)
                        })
                    }
                    // The footer flag is only ever set to true here, never cleared.
                    if (list1.size > 0) {
                        footerAdapter.set(true)
                    }
                }
            }, callback = {}
        )
    }


    /**
     * A null view does nothing; the delete button removes the record, any other view opens the
     * item.
     */
    override fun onItemClick(v: View?, item: MarkPointData) {
        v?.run {
            when (id) {
                R.id.tv_del_btn -> {
                    // The DAO call runs on the io scheduler, the result is handled on the main
                    // thread, and the chain is disposed at ON_DESTROY.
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
                else -> {
                    // Type 2 stores a PoiBean as plain JSON, type 1 stores a JSON:API document;
                    // other types are ignored.
                    when (item.type) {
                        2 -> {
                            Observable.just(item).map {
                                // Seconds, not milliseconds: 5_000 ms gives 5.
                                item.updateTime = System.currentTimeMillis() / 1000
                                markDao.update(item)
                                val gson = Gson()
                                gson.fromJson(it.contextJson, PoiBean::class.java)
                            }.compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    callReturn.invoke(it)
                                },{

                                })
                        }
                        1 -> {
                            Observable.just(item).map {
                                item.updateTime = System.currentTimeMillis() / 1000
                                markDao.update(item)
                                (ApiClient.getInstance().moshi.adapter(Document::class.java).fromJson(it.contextJson) as Document<*>?)?.run {
                                    asObjectDocument()?.run {
                                        get() as StargazingSpotsType?
                                    }
                                }
                            }.compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                    // A null resource makes this block skip, so callReturn is not
                                    // called.
                                    it?.run{
                                        // Keeps the resource id, type 1 and the raw JSON on the
                                        // PoiBean so the receiver can tell the source apart.
                                        val poi = PoiBean(name, location, latitude.toDouble(), longitude.toDouble())
                                        poi.sid = id
                                        poi.type = 1
                                        poi.json = item.contextJson
                                        callReturn.invoke(poi)
                                    }
                                },{

                                })
                        }
                    }
                }
            }
        }
    }


    /**
     * Left empty because paging comes from the repository flow, not page callbacks.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
    }

    /**
     * Reports the paged adapter's count, not list1's.
     */
    override fun getAdapterSizePage(): Int? {
        return adapter.itemCount

    }


    override fun deleteAllData() {
        // Runs deleteAll(3) on the io scheduler and calls deleteSuccess on the main thread once it
        // returns.
        Observable.just(markDao)
            .map {
                it.deleteAll(3)
                true
            }.compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                deleteSuccess()
            }, {

            })
    }
}
