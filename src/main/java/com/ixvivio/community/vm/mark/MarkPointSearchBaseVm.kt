/*
 * What the two star-spot search pages share: the local mark-point table of the signed-in user,
 * the paged history adapter, the limit switch of moreLines and the row taps. A row's delete button
 * removes it; any other tap goes to onChoose. deleteAllData empties the history of source.
 */
package com.ixvivio.community.vm.mark

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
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

internal fun markPointDao(context: Context): MarkPointDao =
    MarkPointDb.get(context, AppApplication.getInstance()?.user_2?.id ?: "").markPointDao()

abstract class MarkPointSearchBaseVm(
    val mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>,
    var lifecycle: LifecycleCoroutineScope?, private val itemLayout: Int, private val source: Int
) : BaseListHisModel<MarkPointData>(mContext, rxLife) {

    var showArrow = ObservableBoolean(false)
    var myLocation: LatLonPoint? = null

    val markDao: MarkPointDao by lazy { markPointDao(context) }

    val adapter: SingleTypePageAdaper<MarkPointData> by lazy {
        SingleTypePageAdaper<MarkPointData>(mContext, itemLayout).apply {
            isReserve = false
            showItemAnimator = false
            itemPresenter = this@MarkPointSearchBaseVm
        }
    }

    abstract fun lun()

    abstract fun onChoose(item: MarkPointData)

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
                else -> onChoose(item)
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
                it.deleteAll(source)
                true
            }.compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                deleteSuccess()
            }, {
            })
    }
}
