/*
 * Forwards search history requests to ZApiClient.searchApi: fetching a page of history, deleting
 * one entry by id, and deleting all entries. Each returns the HttpResult unchanged and must be
 * called from a coroutine.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.SearchData

class SearchService : BaseService() {

    suspend fun getHistoryList(page: Int, pageSize: Int): HttpResult<ZBaseData<SearchData>> {
        return ZApiClient.searchApi.getHistoryList(page, pageSize)
    }

    suspend fun deleteHistory(id: Int): HttpResult<Any> {
        return ZApiClient.searchApi.deleteHistorySingle(id)
    }

    suspend fun deleteHistoryTotal(): HttpResult<Any> {
        return ZApiClient.searchApi.deleteHistoryTotal()
    }
}
