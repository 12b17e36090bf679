/*
 * Declares the Retrofit endpoints for topics: paged lists, one topic's detail and counts, creating
 * a topic, and share and favorite actions. Each call is a suspend function, so it has to be run
 * from a coroutine, and each reply comes wrapped in HttpResult.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.TopicCountResult
import com.norsarex.community.data.TopicCreateBody
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.TopicShareBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API 接口
 */
interface ZApiServiceTopic {

    /**
     * Paging is by current and pageSize. Retrofit leaves keywords out of the query when it is
     * null, so the default asks for the list with no keyword filter.
     */
    @GET("/v1/topics/common")
    suspend fun getTopicsLimitCommon(@Query("current") current: Int, @Query("pageSize") pageSize: Int,
                                     @Query("keywords") keywords: String? = null): HttpResult<ZBaseData<TopicData>>

    //获取话题列表(只有活动)
    @GET("/v1/topics/activity")
    suspend fun getTopicsLimitEvent(@Query("current") current: Int,@Query("pageSize") pageSize: Int): HttpResult<ZBaseData<TopicData>>


    /**
     * The id is put into the path, so id 42 requests /v1/topics/42.
     */
    @GET("/v1/topics/{id}")
    suspend fun getDetail(@Path("id") id: Int): HttpResult<TopicData>

    @POST("/v1/topics")
    suspend fun createCommon(@Body body: TopicCreateBody): HttpResult<TopicData>

    @GET("/v1/topics/{id}/count-statistic")
    suspend fun getCounts(@Path("id") id: Int): HttpResult<TopicCountResult>

    @POST("/v1/topics/incr-share")
    suspend fun share(@Body body: TopicShareBody): HttpResult<*>

    /**
     * Favorite and un-favorite are separate POSTs on the same id path. The reply is typed
     * HttpResult<*>, so callers can check the wrapper but cannot read a typed body.
     */
    @POST("/v1/topics/{id}/favorite")
    suspend fun collect(@Path("id") id: Int): HttpResult<*>

    @POST("/v1/topics/{id}/un-favorite")
    suspend fun cancelCollect(@Path("id") id: Int): HttpResult<*>


    /**
     * Paged like the other lists, through current and pageSize; a null userId is dropped, so the
     * list is the caller's own.
     */
    @GET("/v1/topics/mine-favorite")
    suspend fun getCollectTopicList(@Query("current") current: Int, @Query("pageSize") pageSize: Int,
                                    @Query("userId") userId: String? = null)
            : HttpResult<ZBaseData<TopicData>>

}
