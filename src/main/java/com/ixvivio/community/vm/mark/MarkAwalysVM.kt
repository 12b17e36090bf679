/*
 * Loads the user's saved locations as one list and returns the chosen one to the calling activity
 * as its result. getPageData fetches the saved locations, marks those that have a stargazing spot
 * id as type 1, and fetches the spot details for them in a second request. The items are then put
 * into the shared list that the adapter renders. onItemClick reads the same list items, so it
 * depends on the type and entity values that getPageData set.
 */
package com.ixvivio.community.vm.mark

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.vm.base.BaseListModel
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Acts as both the list view model and the click presenter for its own adapter, and finishes the
 * activity passed as ac once an item is picked.
 */
class MarkAwalysVM(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>, private val ac: BaseActivity) : BaseListModel<MarkAlwaysLocationTypesEntity>(mContext, rxLife) , ItemClickPresenter<MarkAlwaysLocationTypesEntity> {

    /**
     * Threshold for paging: if a load yields fewer than 20 items, the code reports no more data
     * instead of calling back with the page.
     */
    val pageNum = 20

    /**
     * Together with type, this only decides which code is passed to setNoMoreData: a null type
     * gives 4 or 5, otherwise 10 or 11, with 4 and 10 used when modeType is "1".
     */
    var modeType: String = "1"
    var type: String? = null

    // view type 1: stargazing spot, view type 2: plain location
    val adapter: MultiTypeAdapter<MarkAlwaysLocationTypesEntity> = MultiTypeAdapter<MarkAlwaysLocationTypesEntity>(mContext, this.list, object : MultiTypeAdapter.MultiViewTyper<MarkAlwaysLocationTypesEntity> {
        // The view type is read from item.type on each bind, so items that getPageData demotes
        // from 1 to 2 use the plain location layout.
        override fun getViewType(item: MarkAlwaysLocationTypesEntity): Int = item.type
    }).apply {
        addViewTypeToLayoutMap(1, R.layout.item_starspot_always_list_type)
        addViewTypeToLayoutMap(2, R.layout.item_map_location_type_layout)
        setReserve(false)
        setShowItemAnimator(false)
        itemPresenter = this@MarkAwalysVM
    }

    /**
     * Both branches pass -1, the value of Activity.RESULT_OK, with latitude and longitude from
     * poiBean, and then finish the activity.
     */
    override fun onItemClick(v: View?, item: MarkAlwaysLocationTypesEntity) {
        when(item.type) {
            1 -> {
                // A type 1 item without entity data does nothing when clicked.
                item.entity?.data?.let {
                    // The spot is converted to JSON on an IO thread, and the result is delivered
                    // on the main thread. The subscription is dropped at ON_DESTROY, so a late
                    // result cannot finish a destroyed activity.
                    Observable.just(it)
                            .map { ConvertUtils.convertStargazingSpotsTypeToJson(it) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .subscribe({
                                ac.setResult(-1, Intent().apply {
                                    putExtra("param_name", item.entity?.title?.get())
                                    putExtra("param_location", item.entity?.locationStr?.get())
                                    putExtra("param_lat", item.poiBean?.latitude)
                                    putExtra("param_lng", item.poiBean?.longitude)
                                    putExtra("param_spot", it)
                                })
                                ac.finish()
                            }, { err ->
                                err.printStackTrace()
                            })
                }
            }
            2 -> {
                ac.setResult(-1, Intent().apply {
                    // A plain location sends its poiBean location as the name, an empty location
                    // string and no spot extra.
                    putExtra("param_name", item.poiBean?.location)
                    putExtra("param_location", "")
                    putExtra("param_lat", item.poiBean?.latitude)
                    putExtra("param_lng", item.poiBean?.longitude)
                })
                ac.finish()
            }
        }
    }

    /**
     * The same request is made for every page; page only decides whether the list is cleared and
     * which value is passed to cb.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        val locations = ApiClient.getInstance().jsonApiService.getMarkLocationAlways()
        setData(locations, {
            status.set(7)
            it.body()?.let { locationTypes ->
                val locationTypeList: List<MarkAlwaysLocationTypesEntity> = locationTypes.map {
                    // A spot id of zero or less makes the item a plain location (type 2); any
                    // positive id starts it as a spot (type 1).
                    MarkAlwaysLocationTypesEntity(if (it.stargazing_spots_id <= 0) 2 else 1).apply {
                        this.poiBean = it
                    }
                }
                // Only positive ids are joined; for example, ids 3 and 7 give "3,7". An empty
                // string means there are no spots, so the second request is skipped.
                val ids = locationTypes.filter { it.stargazing_spots_id > 0 }.map { it.stargazing_spots_id }.joinToString(",")
                if (ids.isNotEmpty()) {
                    val observable = ApiClient.getInstance().jsonApiService.getMarkPointSearchIds(ids)
                    setData(observable, {
                        it.body()?.let { starspotTypes ->
                            locationTypeList.filter { it.type == 1 }.forEach {
                                // The !! cannot fail here, because every item got its poiBean when
                                // it was built.
                                val spotId = it.poiBean!!.stargazing_spots_id
                                // Spot ids from the response are strings, so the numeric id is
                                // turned into text before comparing; 7 matches "7".
                                val starspotItem = starspotTypes.find { starspot -> starspot.id == spotId.toString() }
                                if (null != starspotItem) {
                                    it.entity = MarkPointViewEntity(starspotItem)
                                }
                                if (null == starspotItem) {
                                    // A spot that the second request did not return is shown as a
                                    // plain location rather than dropped.
                                    it.type = 2
                                }
                            }

                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1)
                                list.clear()
                            // spots that were found come first, plain locations after them
                            val starspotList = locationTypeList.filter { it.type == 1 }
                            val locationList = locationTypeList.filter { it.type == 2 }
                            list.addAll(starspotList)
                            list.addAll(locationList)
                            // This check counts the whole list after the append, while the branch
                            // without spots counts only this response.
                            if (list.size < pageNum) {
                                if (null == type) {
                                    if (modeType == "1")
                                        setNoMoreData(4)
                                    else
                                        setNoMoreData(5)
                                } else {
                                    if (modeType == "1")
                                        setNoMoreData(10)
                                    else
                                        setNoMoreData(11)
                                }
                            } else {
                                setLoadSuccess()
                                cb(page)
                            }

                        }
                    }, {
                        // With nothing loaded yet, the failure shows the network error state;
                        // otherwise status is only moved to 7 if it is still 0.
                        if (list.size == 0) {
                            setLoadNetError()
                            typeString.set(2)
                        } else if (status.get() == 0)
                            status.set(7)
                    })
                } else {
                    // With no spot ids, every item is already type 2 and is added in response
                    // order.
                    if (page == 1)
                        list.clear()
                    list.addAll(locationTypeList)
                    if (locationTypes.size < pageNum) {
                        if (null == type) {
                            if (modeType == "1")
                                setNoMoreData(4)
                            else
                                setNoMoreData(5)
                        } else {
                            if (modeType == "1")
                                setNoMoreData(10)
                            else
                                setNoMoreData(11)
                        }
                    } else {
                        setLoadSuccess()
                        cb(page)
                    }
                }

            }
        }, netErrorCallback = {
            if (list.size == 0) {
                setLoadNetError()
                typeString.set(2)
            } else if (status.get() == 0)
                status.set(7)
        })
    }

}
