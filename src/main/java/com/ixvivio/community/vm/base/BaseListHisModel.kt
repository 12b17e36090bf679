/*
 * Adds history paging to the list model: pageHisMoreData either lifts the loading limit or asks
 * the subclass to delete everything, and deleteSuccess resets the flags afterwards.
 */
package com.ixvivio.community.vm.base

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.trello.rxlifecycle3.LifecycleProvider

abstract class BaseListHisModel<T>(
    mContext: Context,
    rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseListModel<T>(mContext, rxLife) {

    val searchLimmit = MutableLiveData<Boolean>(true)

    //是否有更多历史数据，如果为false就删除全部数据
    val hasMore = ObservableBoolean(true)

    val footerAdapter: ObservableBoolean by lazy { ObservableBoolean(false) }

    // Footer state of the history list: 0 all loaded, 1 a failed append
    private val footViewItem = ObservableInt(0)
    private val searchLoad = ObservableBoolean(false)
    private val loadError = ObservableBoolean(false)
    private val noListData = ObservableBoolean(false)

    fun getFootViewItem() = footViewItem
    fun getSearchLoad() = searchLoad
    fun getLoadError() = loadError
    fun getNoListData() = noListData

    fun showFootAdapter(show: Boolean) {
        footerAdapter.set(show)
    }

    abstract fun deleteAllData()

    /**
     * If hasMore is false, the limit flags are left unchanged and deleteAllData runs instead.
     */
    fun pageHisMoreData() {
        if (hasMore.get() ) {
            this.limmitStatus.set(false)
            searchLimmit.postValue(false)
        }else{
            deleteAllData()
        }
    }

    /**
     * 删除成功设置参数
     */
    fun deleteSuccess(){
        // Resetting both flags to true makes the next pageHisMoreData call take the loading branch
        // again.
        this.limmitStatus.set(true)
        this.hasMore.set(true)
    }
}
