/*
 * Drives a paged, searchable list of mark points. Each value of searchTxt starts a new paging flow
 * from PageMarkPointRepository. That flow is cached in viewModelScope and fed into the paging
 * adapter by a coroutine started in init. A second coroutine maps the adapter's merged load states
 * onto the base list model's page status calls. Tapping an item opens MarkMapActivity, and when
 * the item has an ignoreKeyWord it is first written into the local mark point database. location
 * must be set before the first search value is collected, because the paging flow dereferences it
 * with !!.
 */
package com.ixvivio.community.vm.mark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.DiffUtil
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.mark.MarkMapActivity
import com.ixvivio.community.data.MarkPointData
import com.ixvivio.community.data.MarkPointDb
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.page.PageMarkPointRepository
import com.ixvivio.community.page.asMergedLoadStates
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.vm.base.ApiResUtil
import com.ixvivio.community.vm.base.BaseListModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MarkPointListVm(
    val mContext: Context,
    rxLife: LifecycleProvider<Lifecycle.Event>,
    lifecycle: LifecycleCoroutineScope,
    private val owner: LifecycleOwner
) : BaseListModel<MarkPointViewEntity>(mContext, rxLife) {
    val isSearch by lazy { ObservableBoolean(false) }
    val isShowEt by lazy { ObservableBoolean(false) }

    val markDao by lazy {
        // The database is chosen by the current user's id, read lazily on first access, so whoever
        // is logged in at that moment decides which database is used.
        MarkPointDb.get(context, AppApplication.getInstance()?.user_2?.id ?: "").markPointDao()
    }

    val adapter: SingleTypePageAdaper<MarkPointViewEntity> by lazy {
        SingleTypePageAdaper<MarkPointViewEntity>(
            mContext,
            R.layout.item_starspot_list,
            object : DiffUtil.ItemCallback<MarkPointViewEntity>() {
                // Items are matched by data.id, so a reloaded page keeps rows for the same point
                // in place and only animates real changes.
                override fun areItemsTheSame(
                    oldItem: MarkPointViewEntity,
                    newItem: MarkPointViewEntity
                ): Boolean = oldItem.data.id == newItem.data.id

                override fun areContentsTheSame(
                    oldItem: MarkPointViewEntity,
                    newItem: MarkPointViewEntity
                ): Boolean = oldItem == newItem
            }
        ).also {
            it.isReserve = false
            it.showItemAnimator = false
            // Registering this view model as presenter is what routes item taps to onItemClick.
            it.itemPresenter = this
        }
    }


    /**
     * The initial null still passes through asFlow once, which triggers the first load with an
     * empty search name.
     */
    val searchTxt = MutableLiveData<String?>(null)

    val repository = PageMarkPointRepository(ApiClient.getInstance().jsonCorService)


    override fun onItemClick(v: View?, item: MarkPointViewEntity) {
        if (v == null) {
            return
        }
        // Items without ignoreKeyWord open the map straight away, and the others are persisted
        // locally on the io scheduler before navigating.
        if (item.data.ignoreKeyWord.isNullOrEmpty()) {
            val dd = Intent(mContext, MarkMapActivity::class.java)
            dd.putExtra("com_Map_Id", item.data.id)
            dd.putExtra("com_map_from", "MarkPointListVm")
            dd.putExtra("com_Map_lat", item.data.latitude)
            dd.putExtra("com_Map_lon", item.data.longitude)
            mContext.startActivity(dd)
            if (mContext is Activity) {
                mContext.finish()
            }
        } else {
            // Store or refresh the spot locally before opening the map
            Observable.just(item)
                .subscribeOn(Schedulers.io())
                .map {
                    // The lookup uses the same two 1 values that the insert below stores, so a row
                    // saved on an earlier tap is found again here.
                    val isExit = markDao.getBySId(it.data!!.id , 1 , 1)
                    val js = ConvertUtils.convertStargazingSpotsTypeToJson(it.data!!)
                    PLog.e("$js")
                    if(isExit.isEmpty()){
                        // A non-numeric id cannot be parsed to Long, so it is stored as -1.
                        val markPointData = MarkPointData(null, it.data.id.toLongOrNull()?:-1, 1, 1, it.data.name, contextJson = js)
                        markDao.insert(markPointData)
                    }else{
                        // Only the first matching row is refreshed, and any further matches are
                        // left as they are.
                        isExit.first().let { a->

                            a.contextJson = js
                            a.name = it.data.name
                            // Milliseconds are divided down to whole seconds, so 5250 ms is stored
                            // as 5.
                            a.updateTime = System.currentTimeMillis() / 1000
                            markDao.update(a)
                        }
                    }
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    val dd = Intent(mContext, MarkMapActivity::class.java)
                    dd.putExtra("com_Map_Id", it.data.id)
                    dd.putExtra("com_map_from", "MarkPointListVm")
                    dd.putExtra("com_Map_lat", it.data.latitude)
                    dd.putExtra("com_Map_lon", it.data.longitude)
                    mContext.startActivity(dd)
                    if (mContext is Activity) {
                        mContext.finish()
                    }
                }, {

                })


        }
    }

    var location : String? = null

    @Suppress("UNCHECKED_CAST")
    var trendingList: Flow<PagingData<MarkPointViewEntity>> =
        searchTxt.asFlow().transformLatest {
            emitAll(
                repository.searchData(
                    location!!,
                    cs = viewModelScope,
                    searchName = searchTxt.value ?: "",
                    page = 0
                ).flow
            )
        }.map { it as PagingData<MarkPointViewEntity> }.cachedIn(viewModelScope)

    override fun firstLoading(checkLogin: Boolean) {
        super.firstLoading(checkLogin)
        // Refreshing the adapter reloads from the current paging source without changing the
        // search text.
        adapter.refresh()
    }

    override fun getAdapterSizePage(): Int? = adapter.itemCount


    /**
     * This is left empty because pages come from the paging adapter, not from the base model's
     * page callback.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {

    }


    init {

        // collectLatest drops an older PagingData whose submitData is still suspended once a newer
        // search emits.
        lifecycle.launchWhenCreated {
            trendingList.collectLatest {
                adapter.submitData(it)
            }

        }


        // Refresh states are collected in a child coroutine; append states are collected alongside
        lifecycle.launchWhenCreated {
            val i = adapter.loadStateFlow.asMergedLoadStates()
            // Only changes of the refresh state act here. NotLoading reports success for both
            // refresh and load-more, an Error is passed to ApiResUtil before the page is marked as
            // failed, and endOfPaginationReached additionally sets no more data.
            launch { i.distinctUntilChangedBy { it?.refresh }.collect {
                it?.run {
                    when (it.refresh) {
                        is LoadState.NotLoading -> {
                            setPageSuccessMore()
                            setPageSuccessRefresh()
                        }
                        is LoadState.Loading -> {

                        }
                        is LoadState.Error -> {
                            ApiResUtil.normalErrDeal((it.refresh as LoadState.Error).error)
                            setPageErr()
                        }
                    }
                    if (it.refresh.endOfPaginationReached) {
                        setNoMoreData()
                    }
                }
            } }
            i.distinctUntilChangedBy { it?.append }.collect {
                it?.run {
                    when (it.append) {
                        is LoadState.NotLoading -> {
                            setPageSuccessMore()
                        }
                        is LoadState.Loading -> {

                        }
                        is LoadState.Error -> {
                            ApiResUtil.normalErrDeal((it.append as LoadState.Error).error)
                            setPageErr()
                        }
                    }
                    if (it.append.endOfPaginationReached) {
                        setNoMoreData()
                    }
                }
            }
        }

        // When the search text is non-empty, status is 10. When it is empty, status is 10 if the
        // adapter has items, for example 3, and 0 if it has none.
        searchTxt.observe(owner, { ss ->
            selectText.set(ss ?: "")
            if (ss.isNullOrEmpty()) {
                if (getAdapterSizePage() != 0) {
                    status.set(10)
                } else {
                    status.set(0)
                }
            } else {
                status.set(10)
            }
        })
    }

    override fun onCleared() {
        // The observer is tied to owner, so it is removed explicitly when the view model is
        // cleared.
        searchTxt.removeObservers(owner)
        super.onCleared()
    }

}
