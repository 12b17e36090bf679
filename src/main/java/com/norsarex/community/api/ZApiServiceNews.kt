/*
 * Declares the Retrofit endpoints for paged news lists, single news details and share counting,
 * each returning an HttpResult.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.NewsData
import com.norsarex.community.data.NewsShareBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiServiceNews {
    @GET("/v1/news")
    suspend fun getList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sort") sortType: String? = null,
        @Query("keywords") keyWords: String? = null
    ): HttpResult<ZBaseData<NewsData>>

    /**
     * plusCount defaults to true, so a plain getDetail call sends incrViewCount=true. Callers must
     * pass false explicitly to send incrViewCount=false.
     */
    @GET("/v1/news/{id}")
    suspend fun getDetail(
        @Path("id") newsId: Int,
        @Query("incrViewCount") plusCount: Boolean = true
    ): HttpResult<NewsData>

    @POST("/v1/news/incr-share")
    suspend fun share(@Body data: NewsShareBody): HttpResult<Any>
}
