/*
 * Runs a combined place search that draws on two sources: a server search for mark points (type 1
 * items) and an AMap POI keyword search (type 2 items). Each change to searchTxt starts
 * queryNetData. Its success callback rebuilds the shared list and then starts a POI search, and
 * onPoiSearched rebuilds the list a second time. listMap and listData each keep the latest result
 * of one source, so either callback can rebuild list as POIs followed by server items. Clicking an
 * item records it in the local MarkPointDao on the io thread, then returns the choice to the
 * screen on the main thread.
 */
package com.ixvivio.community.vm.mark

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.google.gson.Gson
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.mark.MarkMapSelectActivity
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.data.MarkPointDao
import com.ixvivio.community.data.MarkPointData
import com.ixvivio.community.data.MarkPointDb
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.entity.MpSearchTypesEntity
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.page.PageMarkPointRepository
import com.ixvivio.community.vm.base.BaseListModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MarkPointSelectListVm(val mContext: MarkMapSelectActivity , rxLife: LifecycleProvider<Lifecycle.Event> , lifecycle:LifecycleCoroutineScope , private val owner: LifecycleOwner )
    : BaseListModel<MpSearchTypesEntity>(mContext , rxLife) , PoiSearch.OnPoiSearchListener {

    /**
     * The database is opened lazily with the current user's id, so it is resolved on the first
     * click rather than when the model is built.
     */
    private val markDao: MarkPointDao by lazy {
        MarkPointDb.get(context , AppApplication.getInstance()?.user_2?.id ?: "").markPointDao()
    }

    /**
     * Set to true by the searchTxt observer when the trimmed text is empty, and to false when a
     * search starts.
     */
    val isSearch :ObservableBoolean by lazy { ObservableBoolean(false) }

    val searchMode :ObservableBoolean by lazy { ObservableBoolean(false) }

    /**
     * Latest POI results as type 2 items; every rebuild places them before listData.
     */
    private val listMap = ArrayList<MpSearchTypesEntity>()

    /**
     * Latest server results as type 1 items, replaced on each successful server response.
     */
    private val listData = ArrayList<MpSearchTypesEntity>()

    /**
     * Reports the page size as the whole current list, because results are replaced rather than
     * paged.
     */
    override fun getAdapterSizePage(): Int {
        return list.size
    }

    /**
     * The item's type decides whether it is recorded as a POI or as a server spot, matching the
     * view types registered on the adapter.
     */
    override fun onItemClick(v: View?, data: MpSearchTypesEntity) {
        when(data.type){
            2 ->{
                if(data.poiBean != null){
                    Observable.just(data.poiBean).map {
                        // An existing row with this keyId only has its updateTime refreshed, in
                        // seconds. Otherwise a new row is inserted with the POI serialized to
                        // JSON. The map emits 1 only to carry the pipeline on to subscribe.
                        val event = markDao.getByKeyId(data.poiBean!!.keyId , 2 , 3 )
                        if(event.isEmpty()){
                            val keyId = it!!.keyId
                            val name = it.title
                            val context = Gson().toJson(it)
                            markDao.insert(MarkPointData(null , null , 2 , 2 , name , keyId , context))
                        }else{
                            val item = event.first()
                            item.updateTime = System.currentTimeMillis() / 1000
                            markDao.update(item)
                        }
                        1
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribe(Consumer {
                            // This runs after the database write succeeds. When the write fails,
                            // the error is logged and the selection is still returned.
                            call?.invoke(LatLng(data.poiBean!!.lat , data.poiBean!!.lng ), data.poiBean!!.title, true)
                        } , Consumer { throwable ->
                            throwable.printStackTrace()
                            call?.invoke(LatLng(data.poiBean!!.lat , data.poiBean!!.lng ), data.poiBean!!.title, true)
                        })
                }
            }
            1 ->{
                if(data.entity != null){
                    Observable.just(data.entity).map {
                        // Rows are matched by the server id. A match gets a fresh name, JSON and
                        // updateTime instead of a duplicate insert.
                        val event = markDao.getBySId(it!!.data.id , 1 , 2)
                        val str = ConvertUtils.convertStargazingSpotsTypeToJson(it.data)
                        PLog.e(str)
                        if(event.isEmpty()){
                            // A server id that is not numeric is stored as -1.
                            markDao.insert(MarkPointData(null , it.data.id.toLongOrNull() ?: -1 , 1 , 2 , it.data.name , contextJson = str ))
                        }else{
                            val item = event.first()
                            item.contextJson = str
                            item.name = it.data.name
                            item.updateTime = System.currentTimeMillis() / 1000
                            item.contextJson = str
                            markDao.update(item)
                        }
                        str
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribe(Consumer { str ->
                            val entity = data.entity!!
                            val poiItem = PoiBean(entity.data.name , entity.data.location , entity.data.latitude , entity.data.longitude)
                            poiItem.sid = entity.data.id
                            poiItem.type = 1
                            poiItem.json = str
                            // A missing image URL becomes an empty string before the spot is
                            // passed to the activity's detail display.
                            val imageUrl = entity.imageUrl.get() ?: ""
                            this.mContext.detailSpotTypeData(imageUrl , entity.data , true)
                        } ,Consumer { throwable -> throwable.printStackTrace() } )



                }
            }
        }
    }

    override fun firstLoading(checkLogin: Boolean) {
        super.firstLoading(checkLogin)
    }

    /**
     * Left empty because results come only from the searchTxt observer, not from paging.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {

    }

    var myLocation: LatLonPoint? = null
    var city: String? = null

    /**
     * Holds the running request, so each new query disposes the previous one and a stale response
     * cannot overwrite newer results.
     */
    private var netDispose: Disposable? = null

    /**
     * The latest POI query; results of any other query are ignored.
     */
    private var poiQuery: PoiSearch.Query? = null

    private fun queryNetData(keyWords: String , myLocation: LatLonPoint?){
        netDispose?.dispose()
        // The location argument is sent as "longitude,latitude" from ItemShare.location, or null
        // when that is unset.
        netDispose = setData(
            ApiClient.getInstance().jsonApiService.getMarkPointSearch(
                null,
                null,
                keyWords,
                null,
                "10",
                if(ItemShare.location == null) null else "${ItemShare.location!!.longitude},${ItemShare.location!!.latitude}",
                1,
                10),
            Consumer {
                listData.clear()
                it.body()?.let { it1 ->
                    listData.addAll(it1.toList().map { item ->
                        MpSearchTypesEntity(1).run {
                            entity = MarkPointViewEntity(item)
                            return@run this
                        }
                    })
                }
                // Rebuilding from both buffers keeps the POI results of the previous search in
                // view until the new POI search answers.
                list.clear()
                list.addAll(listMap)
                list.addAll(listData)
                PLog.e("list.size=${list.size}")
                // Only a non-empty list clears the error state here. The empty state is decided
                // later in onPoiSearched.
                if(list.size > 0){
                    setNetErrAllNomal()
                }
                // The POI search is chained after server success, with an empty city when city is
                // null.
                queryPoiByKeyWord(keyWords , city ?: "")
            } ,
            errCall = {
                listData.clear()
                list.clear()
                list.addAll(listMap)
                if(list.size == 0){
                    // On failure the list keeps only the current POI results. If there are none,
                    // the page shows a finished load with no-more-data state 3.
                    setLoadSuccess()
                    setNoMoreData(3)
                }else{
                    setNetErrAllNomal()
                }
            }
        )
    }


    /**
     * rCode is not checked, and a null result leaves the list unchanged.
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if(result != null && result.query == poiQuery){
            if(result.pois.size == 0 && !result.query?.city.isNullOrEmpty()){
                // Nothing found in the city: search again without the city restriction
                queryPoiByKeyWord(searchTxt.value.orEmpty().trim())
            }else{
                listMap.clear()
                // Each POI becomes a type 2 item whose PoiBean keyId is the POI id, the key later
                // used for database lookups.
                listMap.addAll(result.pois.map {
                    val title = it.title
                    val snippet = it.snippet
                    val lat = it.latLonPoint.latitude
                    val lng = it.latLonPoint.longitude
                    MpSearchTypesEntity(2).run {
                        this.poiBean = PoiBean(title , snippet, lat, lng)
                        this.poiBean?.keyId = it.poiId
                        return@run this
                    }
                })
                list.clear()
                list.addAll(listMap)
                list.addAll(listData)
                PLog.e("list.size=${list.size}")
                // Like the failure path, an empty combined list shows no-more-data state 3;
                // otherwise normal state is restored.
                if(list.size == 0){
                    setLoadSuccess()
                    setNoMoreData(3)
                }else{
                    setNetErrAllNomal()
                }
            }

        }
    }

    /**
     * When false, both POI searches return without doing anything, so only server results ever
     * reach the list.
     */
    var isChinaMainland = true

    private fun queryPoiByKeyWord(keyWords:String , city: String){
        if(isChinaMainland){
            // Asks for the first page of 20 results in English, limited to the given city.
            val poiSearch = PoiSearch(mContext , PoiSearch.Query(keyWords  , "" , city  ).apply {
                this.pageSize = 20
                this.pageNum = 0
                this.queryLanguage = "en"
            } )
            poiQuery = poiSearch.query
            poiSearch.setOnPoiSearchListener(this)
            poiSearch.searchPOIAsyn()
        }
    }

    /**
     * Same query without a city restriction, used as the fallback when a city search returns
     * nothing.
     */
    private fun queryPoiByKeyWord(keyWords:String){
        if(isChinaMainland){
            val poiSearch = PoiSearch(mContext , PoiSearch.Query(keyWords  , "" ).apply {
                this.pageSize = 20
                this.pageNum = 0
                this.queryLanguage = "en"
            } )
            poiQuery = poiSearch.query
            poiSearch.setOnPoiSearchListener(this)
            poiSearch.searchPOIAsyn()
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    /**
     * The view type is the item's type. Setting this model as item presenter routes clicks back to
     * onItemClick.
     */
    val adapter: MultiTypeAdapter<MpSearchTypesEntity> = MultiTypeAdapter(mContext, list , object :MultiTypeAdapter.MultiViewTyper<MpSearchTypesEntity>{
        override fun getViewType(item: MpSearchTypesEntity): Int {
            return item.type
        }
    }).apply {
        this.addViewTypeToLayoutMap(1 , R.layout.item_starspot_list_type)
        this.addViewTypeToLayoutMap(2 , R.layout.item_map_poi_select_bind_type_layout)
        setReserve(false)
        setShowItemAnimator(false)
        setItemPresenter(this@MarkPointSelectListVm)
    }

    /**
     * Starts empty. The observer in init reacts to every change, including this initial value once
     * the owner is active.
     */
    val searchTxt = MutableLiveData<String>("")

    /**
     * Assigned by the screen and receives latitude/longitude, title and true when a POI is chosen.
     */
    var call: ((LatLng , String? , Boolean)-> Unit)? = null

    val repository = PageMarkPointRepository(ApiClient.getInstance().jsonCorService)

    /**
     * The untrimmed text goes to selectText, and the trimmed text decides the branch. Empty text
     * clears the list with status 0, while any other text sets status 10 and queries the server.
     */
    init {
        searchTxt.observe(owner , Observer<String>{
            val text = it.trim()
            selectText.set(it)
            if(text.isEmpty()){
                netDispose?.dispose()
                poiQuery = null
                listData.clear()
                listMap.clear()
                status.set(0)
                list.clear()
                isSearch.set(true)
            }else{
                status.set(10)
                queryNetData(text , myLocation)
                isSearch.set(false)
            }

        })
    }

    /**
     * Observers registered with owner are removed before the base cleanup runs.
     */
    override fun onCleared() {
        searchTxt.removeObservers(owner)
        super.onCleared()
    }

}
