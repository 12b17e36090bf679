/*
 * Thin pass-through to ZApiClient.newsService for paging, searching, fetching and sharing news
 * items, returning each HttpResult unchanged. It also keeps a copy-on-write callback list that
 * listeners can join or leave.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.NewsData
import com.norsarex.community.data.NewsShareBody
import java.util.concurrent.CopyOnWriteArrayList

class NewsService : BaseService() {

    private val callbacks: CopyOnWriteArrayList<ServiceCallback> = CopyOnWriteArrayList()

    suspend fun getList(
        index: Int,
        pageSize: Int,
        isHot: Boolean? = null
    ): HttpResult<ZBaseData<NewsData>> {
        // Only isHot == true sends the "hot" filter; false and null both send null, so they
        // request the same unfiltered list.
        return ZApiClient.newsService.getList(
            index,
            pageSize,
            isHot.takeIf { it == true }?.let { "hot" }
        )
    }

    suspend fun search(
        index: Int,
        pageSize: Int,
        keywords: String? = null
    ): HttpResult<ZBaseData<NewsData>> {
        // Uses the same list endpoint as getList, passing keywords by name and leaving the other
        // optional arguments at their defaults.
        return ZApiClient.newsService.getList(index, pageSize, keyWords = keywords)
    }

    suspend fun getDetail(id: Int): HttpResult<NewsData> {
        return ZApiClient.newsService.getDetail(id)
    }

    suspend fun share(id: Int): HttpResult<Any?> {
        return ZApiClient.newsService.share(NewsShareBody(id))
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

    interface ServiceCallback {

    }
}
