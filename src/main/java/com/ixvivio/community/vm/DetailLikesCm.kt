/*
 * Loads the users who liked the work named by workId, page by page, into the inherited list that
 * the lazily built adapter shows. getPageData clears the list on page 1 and appends on later
 * pages. A reply shorter than pageNum ends paging.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.vm.base.BaseListModel

class DetailLikesCm(
        val mContext: Context,
        rxLife: LifecycleProvider<Lifecycle.Event>) : BaseListModel<UserType>(mContext, rxLife) {

    var workId = ""
    /**
     * Page size sent with each request, and also the threshold below which a reply counts as the
     * last page.
     */
    val pageNum: Int = 20
    var type: String? = null

    override fun onItemClick(v: View?, item: UserType) {

    }

    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        setData(ApiClient.getInstance().jsonApiService
                .getDetailLikes(workId, page, pageNum), {
            status.set(7)
            it.body()?.let {r->
                if (page == 1) {
                    list.clear()
                }
                list.addAll(r)
                //判断是否正常情况下的数据返回请求
                if (r.size < pageNum) {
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


    val adapter: SingleTypeAdapter<UserType> by lazy {
        SingleTypeAdapter<UserType>(context, R.layout.item_user_like_layout, list)
                .apply {
                    setReserve(false)
                    itemPresenter = this@DetailLikesCm
                    isShowItemAnimator = false
                    setBindData { it.setVariable(BR.ac, this@DetailLikesCm.context) }}
    }
}
