/*
 * Pages through the notifications where the user was mentioned ("related"). getPageData fetches
 * one page, replaces the list on page 1 and appends later pages, which the lazily built adapter
 * shows; reading the list clears the unread "related" count. A tap on the avatar opens the
 * sender's profile, any other tap the work the mention is in.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.activity.WorkDetailNewActivity
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.NoticitionType
import com.ixvivio.community.vm.base.BaseListModel

import io.reactivex.functions.Consumer

class AtMeCm(val mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<NoticitionType>(mContext, rxLife) {
    /**
     * Page size sent with each request; a page with fewer items than this ends paging.
     */
    val pageNum = 20

    val adapter by lazy {
        SingleTypeAdapter<NoticitionType>(mContext, R.layout.item_message_at_me_layout, list).apply {
            setReserve(false)
            setItemPresenter(this@AtMeCm)
            setShowItemAnimator(false)
            setBindData { binding ->
                binding.setVariable(BR.ac, mContext)
            }
        }
    }

    override fun onItemClick(v: View?, item: NoticitionType) {
        v ?: return
        if (v.id == R.id.iv_head_portrait) {
            mContext.startActivity(Intent(mContext, OthersHomePageActivity::class.java).apply {
                putExtra("id", item.from_user_id.toString())
            })
        } else {
            mContext.startActivity(Intent(mContext, WorkDetailNewActivity::class.java).apply {
                putExtra("id", item.thread_id.toString())
                putExtra("post_id", item.post_id.toString())
            })
        }
    }

    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        setData(ApiClient.getInstance().jsonApiService.getMessage("related", page, pageNum), Consumer { response ->
            StatusLogic.unreadNotifications.let {
                it.postValue((it.value ?: 0) - (StatusLogic.related.value ?: 0))
            }
            StatusLogic.related.postValue(0)
            status.set(7)
            response.body()?.let {
                if (page == 1) {
                    list.clear()
                }
                list.addAll(it)
                if (it.size < pageNum) {
                    setNoMoreData()
                } else {
                    setLoadSuccess()
                    cb(page)
                }
            }
        }, null, null, false, {
            setNetErrAllNomal()
        })
    }
}
