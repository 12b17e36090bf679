/*
 * Declares the Retrofit endpoints for activities. They cover paged lists of all and joined
 * activities, activity detail, joining with a work, the user's own works, work and user rankings,
 * awards, share counting and per-work scores. Paged endpoints take current and pageSize as query
 * values. Every response comes back in HttpResult, with list results inside ZBaseData.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.ContestJoinBody
import com.norsarex.community.data.ContestPrizeData
import com.norsarex.community.data.ContestScoreData
import com.norsarex.community.data.ContestShareBody
import com.norsarex.community.data.ContestWorkData
import com.norsarex.community.data.GeneralUserData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiServiceContest {
    @GET("/v1/activities")
    suspend fun getContestList(@Query("current") current: Int, @Query("pageSize") pageSize: Int): HttpResult<ZBaseData<ContestData>>

    /**
     * incrViewCount defaults to true, so getDetail(3) sends incrViewCount=true. Passing false
     * sends incrViewCount=false instead.
     */
    @GET("/v1/activities/{id}")
    suspend fun getDetail(@Path("id") id: Int, @Query("incrViewCount") viewCount: Boolean = true): HttpResult<ContestData>

    @GET("/v1/activities/mine-join")
    suspend fun getJoinedList(@Query("current") current: Int, @Query("pageSize") pageSize: Int): HttpResult<ZBaseData<ContestData>>

    @POST("/v1/activities/creation-join")
    suspend fun joinContest(@Body body: ContestJoinBody): HttpResult<Any>

    /**
     * Boolean query values are sent as the text true or false, so showTopics becomes
     * showTopics=true or showTopics=false.
     */
    @GET("/v1/activities/my-creation")
    suspend fun getContestSelfWork(@Query("activityId") activityId: Int, @Query("showTopics") showTopics: Boolean): HttpResult<ZBaseData<ContestWorkData>>

    @GET("/v1/activities/creation-ranking")
    suspend fun getContestWorkList(
        @Query("current") current: Int,
        @Query("pageSize") pageSize: Int,
        @Query("activityId") activityId: Int,
        @Query("showTopics") showTopics: Boolean
    ): HttpResult<ZBaseData<ContestWorkData>>

    /**
     * Unlike the work ranking, the user ranking takes no paging or activity parameters.
     */
    @GET("/v1/activities/user-ranking")
    suspend fun getContestUserList(): HttpResult<ZBaseData<GeneralUserData>>

    @GET("/v1/activities/{id}/award")
    suspend fun getContestAward(@Path("id") id: Int): HttpResult<ZBaseData<ContestPrizeData>>

    /**
     * The result is typed Any?, so the call gives no typed payload back.
     */
    @POST("/v1/activities/incr-share")
    suspend fun share(@Body body: ContestShareBody): HttpResult<Any?>

    /**
     * The Kotlin parameter names differ from the wire names: contestId is sent as activityId and
     * workId as postId. For example, getWorkScore(1, 20, 7, 42) requests
     * current=1&pageSize=20&activityId=7&postId=42.
     */
    @GET("/v1/activities/creation-score")
    suspend fun getWorkScore(
        @Query("current") current: Int,
        @Query("pageSize") pageSize: Int,
        @Query("activityId") contestId: Int,
        @Query("postId") workId: Int
    ): HttpResult<ZBaseData<ContestScoreData>>
}
