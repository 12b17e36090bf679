/*
 * Fetches pages of threads for the current device_id from the JSON API and wraps each one in a
 * ThreadTypeEntity in the inherited list. Page 1 replaces the list. A full page (at least pageNum
 * items) reports success and passes the page to cb, a shorter page marks no more data, and errors
 * go to setNetErrAllNomal.
 */
package com.ixvivio.community.vm

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.entity.ThreadTypeEntity

class TagThreadListVM(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) :
    MapPostListV3VM(mContext, rxLife) {
    var device_id: String? = null
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        setData(
            ApiClient.getInstance().jsonApiService.getThreadListDevices(
                page, pageNum, "firstPost.images,firstPost.likedUsers,favoriteState", device_id, "2", 32, "-createdAt"
            ),
            {
                status.set(7)
                // A null body returns here, after status is already set, so the list is left
                // unchanged.
                val lastPage = it.body() ?: return@setData
                if (page == 1) {
                    list.clear()
                }
                list.addAll(lastPage.map { ThreadTypeEntity(it) })
                //判断情况处理是否加载更多
                if (lastPage.size >= pageNum) {
                    setLoadSuccess()
                    cb(page)
                } else {
                    setNoMoreData()
                }
            },
            failedAction = { setNetErrAllNomal() }
        )
    }
}
