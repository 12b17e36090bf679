/*
 * The pieces CreateThreadSearchVm builds its lists from: the history dao of the signed-in user,
 * the history adapter's diff and bind hook, and the click handler of the nearby spots (list1).
 */
package com.ixvivio.community.vm

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.BR
import com.ixvivio.community.data.MarkPointDao
import com.ixvivio.community.data.MarkPointData
import com.ixvivio.community.vm.mark.markPointDao
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal fun CreateThreadSearchVm.createMarkDao(): MarkPointDao = markPointDao(mContext)

// History rows are the same row when their database ids match
internal fun adapterItemCallback() = object : DiffUtil.ItemCallback<MarkPointData>() {
    override fun areItemsTheSame(oldItem: MarkPointData, newItem: MarkPointData) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: MarkPointData, newItem: MarkPointData) = oldItem == newItem
}

// Each history row's layout reads the view model (delete mode, search state)
internal fun adapterBindDataPos(vm: CreateThreadSearchVm): (ViewDataBinding, Int) -> Boolean = { binding, _ ->
    binding.setVariable(BR.vm, vm)
}

/**
 * A tapped nearby spot goes into the history (source 3) as the history's own rows do, or refreshes
 * its row there, and then reaches callReturn as a type 1 place carrying the spot's JSON.
 */
internal fun adapter1ItemPresenter(rxLife: LifecycleProvider<Lifecycle.Event>, vm: CreateThreadSearchVm) =
    object : ItemClickPresenter<MarkPointViewEntity> {
        override fun onItemClick(v: View?, item: MarkPointViewEntity) {
            Observable.just(item).map {
                val json = ConvertUtils.convertStargazingSpotsTypeToJson(it.data)
                val rows = vm.markDao.getBySId(it.data.id, 1, 3)
                if (rows.isEmpty()) {
                    vm.markDao.insert(MarkPointData(null, it.data.id.toLongOrNull() ?: -1, 1, 3, it.data.name, contextJson = json))
                } else {
                    val row = rows.first()
                    row.contextJson = json
                    row.name = it.data.name
                    row.updateTime = System.currentTimeMillis() / 1000
                    vm.markDao.update(row)
                }
                json
            }.compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ json ->
                    val poi = PoiBean(item.data.name, item.data.location, item.data.latitude, item.data.longitude)
                    poi.sid = item.data.id
                    poi.type = 1
                    poi.json = json
                    vm.callReturn.invoke(poi)
                }, {
                })
        }
    }
