/*
 * Declares a list view model over ThreadTypeEntity with a showText flag that starts as true. Going
 * by its own comment, true shows text and false shows an image.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.vm.base.BaseListModel

class WorkDetailsMainVm(
    private val rxLife: LifecycleProvider<Lifecycle.Event>,
    context: Context
) : BaseListModel<ThreadTypeEntity>(context, rxLife) {
    //如果为true则为字眼显示否则显示图片

    var showText: ObservableBoolean = ObservableBoolean(true)
    override fun onItemClick(v: View?, item: ThreadTypeEntity) {
        TODO("Not yet implemented")
    }

    override fun getPageData(page: Int, cb: (page: Int) -> Unit) {
        TODO("Not yet implemented")
    }
}
