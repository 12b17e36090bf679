/*
 * Declares the Retrofit endpoints that page through search history and delete either one entry by
 * id or the whole history.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.SearchData
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiServiceSearch {
    @GET("/v1/search/history")
    suspend fun getHistoryList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<ZBaseData<SearchData>>

    @DELETE("/v1/search/history/{id}")
    suspend fun deleteHistorySingle(@Path("id") id: Int): HttpResult<Any>

    /**
     * Uses the same path as getHistoryList, with no id segment. Only the DELETE method tells the
     * two calls apart.
     */
    @DELETE("/v1/search/history")
    suspend fun deleteHistoryTotal(): HttpResult<Any>
}
