/*
 * The search page of the spot picker: the places picked before (source 2 of the local mark-point
 * table) paged into adapter, and the spots near myLocation in list1. The first page holds
 * pageFirstSize rows while the limit is on; moreLines lifts or restores the limit, and each change
 * of searchLimmit builds a fresh paging stream (flatMapSearch). The load states set the page,
 * more-data and arrow flags. A row's delete button removes it; any other tap refreshes its time
 * and hands its place to call.
 */
package com.ixvivio.community.vm.mark

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.data.MarkPointData
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.entity.PoiBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.Document

class MarkPointSelectSearchVm(
    mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>,
    lifecycle: LifecycleCoroutineScope?
) : MarkPointSearchBaseVm(mContext, rxLife, lifecycle, R.layout.activity_search_map_create_binding, 2) {

    var call: ((LatLng, String?, Boolean) -> Unit)? = null

    val repository = PageKeySelectSearchSoureRepository(markDao)

    var trendingList: Flow<PagingData<MarkPointData>> = searchLimmit.asFlow()
        .flatMapLatest { limmitFlag -> flow { flatMapSearch(this, limmitFlag) } }
        .cachedIn(viewModelScope)

    val list1 by lazy(MarkPointSelectSearchVmList1Initializer)

    val adapter1: SingleTypeAdapter<MarkPointViewEntity> by lazy {
        SingleTypeAdapter(mContext, R.layout.item_starspot_cross_list, list1).apply {
            setReserve(false)
            setShowItemAnimator(false)
        }
    }

    override fun lun() {
        lifecycle?.launchWhenCreated {
            trendingList.collectLatest { submitLunData(it) }
        }
        lifecycle?.launchWhenCreated {
            adapter.loadStateFlow.distinctUntilChangedBy { MarkPointSelectSearchVmRefreshState(it.source) }
                .collect { MarkPointSelectSearchVmRefreshCollector(this@MarkPointSelectSearchVm).emit(it.source) }
        }
        lifecycle?.launchWhenCreated {
            adapter.loadStateFlow.distinctUntilChangedBy { MarkPointSelectSearchVmAppendState(it.source) }
                .collect { MarkPointSelectSearchVmAppendCollector(this@MarkPointSelectSearchVm).emit(it.source) }
        }
    }

    init {
        lun()
    }

    /**
     * Fills list1 with the spots near myLocation; without a location nothing is asked.
     */
    fun loadNearByData() {
        val location = myLocation ?: return
        val myLoca = location.longitude.toString() + "," + location.latitude.toString()
        var point: String? = null
        ItemShare.location?.let {
            point = it.longitude.toString() + "," + it.latitude.toString()
        }
        setData(
            ApiClient.getInstance().jsonApiService.getMarkPointSearch(null, null, null, myLoca, "10", point, 1, 10),
            {
                val body = it.body() as ArrayDocument<StargazingSpotsType>?
                if (body != null) {
                    list1.clear()
                    list1.addAll(body.map { spot -> MarkPointViewEntity(spot) })
                }
            }, callback = { MarkPointSelectSearchVmLoadNearByCallback() }
        )
    }

    override fun onChoose(item: MarkPointData) {
        Observable.just(item).map {
            item.updateTime = System.currentTimeMillis() / 1000
            markDao.update(item)
            // Type 2 stores a PoiBean as plain JSON, type 1 a JSON:API document.
            if (item.type == 2) {
                Gson().fromJson(it.contextJson, PoiBean::class.java)
            } else {
                ((ApiClient.getInstance().moshi.adapter(Document::class.java).fromJson(it.contextJson) as Document<*>?)
                    ?.asObjectDocument()?.get() as StargazingSpotsType?)?.run {
                    PoiBean(name, location, latitude.toDouble(), longitude.toDouble())
                } ?: PoiBean()
            }
        }.compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                call?.invoke(LatLng(it.lat, it.lng), it.title, true)
            }, {
            })
    }
}
