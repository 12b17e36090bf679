/*
 * Loads a spot's thread list page by page through the JSON API, wrapping results in
 * ThreadTypeEntity and using the inherited list and status handling.
 */
package com.ixvivio.community.vm

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.entity.ThreadTypeEntity

class MarkThreadListVM(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) : MapPostListV3VM(mContext, rxLife) {
    var spot_id: String? = null
    var spot_json: String? = null
    override fun getPageData(page: Int, cb: (page: Int) -> Unit) {
        startLoading()
        // Requests page size 10, sorted by -createdAt.
        val dis = ApiClient.getInstance().jsonApiService.getSpotThreadList(
            page, 10,
            "firstPost.images,firstPost.likedUsers,favoriteState",
            spot_id,"2", 32, "-createdAt")
        setData(dis, { response ->
            status.set(7)
            response.body()?.let {
                // Page 1 replaces the list; later pages append.
                if (page == 1)
                    list.clear()
                list.addAll(it.map { ThreadTypeEntity(it) })
                // A page shorter than the requested 10 ends paging; only a full page reports
                // success and calls cb.
                if (it.size < 10) {
                    setNoMoreData()
                } else {
                    setLoadSuccess()
                    cb(page)
                }
            }
        }, onError = { setNetErrAllNomal() })

    }
}
