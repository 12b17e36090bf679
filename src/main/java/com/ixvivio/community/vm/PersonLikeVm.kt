/*
 * Backs a list of ThreadTypeEntity rows and acts as the row click presenter for its own adapter.
 * Page requests and item clicks have empty bodies, so the list holds only what the base class puts
 * in it.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.vm.base.BaseListModel

class PersonLikeVm(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) : BaseListModel<ThreadTypeEntity>(mContext, rxLife) {

    override fun getPageData(page: Int, cb: (Int) -> Unit) {
    }


    override fun onItemClick(v: View?, item: ThreadTypeEntity) {
    }

    /**
     * Built on first access. It wraps the inherited list, and the view model itself receives row
     * clicks through setItemPresenter.
     */
    val adapter by lazy {
        SingleTypeAdapter<ThreadTypeEntity>(mContext, R.layout.item_my_work_like_layout, list).apply {
            setReserve(false)
            setShowItemAnimator(false)
            setItemPresenter(this@PersonLikeVm)
        }
    }

}
