/*
 * Declares the Retrofit endpoints for creations: creating, editing, reading and deleting one by
 * its integer id, counting views and shares, and fetching paged lists. The lists are hot,
 * followed, latest, featured, own, praised, favourited, by spot, by coordinates, by device and for
 * recommenders. Other calls fetch the users who praised a creation and recommend or deny one.
 * Every method suspends and returns an HttpResult, and the list-style responses come wrapped in
 * ZBaseData. Paging goes through the current and pageSize query values. Retrofit drops a null
 * query argument from the URL, while the show* flags default to true and so are always sent unless
 * the caller passes false.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.CommonPraiseCountResult
import com.norsarex.community.data.CommonRecommendResult
import com.norsarex.community.data.NearbyWorkData
import com.norsarex.community.data.WorkCreateBody
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkPraisedUserData
import com.norsarex.community.data.WorkRecommendBody
import com.norsarex.community.data.WorkShareBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All paths start with a slash, so Retrofit resolves them from the host root and ignores any path
 * part of the base URL. Some arguments have no default and must always be given: topType for
 * getPickedWorkList and onlyShowApproved for getSelfWorkList. getSeekSpotWorkList needs current,
 * pageSize and spotId, getLocationWorkList needs current, pageSize, centerIds and level, and
 * getNearbyWorks needs both corner strings and a level. /v1/recommend-creation serves two calls
 * told apart only by HTTP method: GET lists works and POST sends a recommendation. denyWork sends
 * the same WorkRecommendBody type to a different path.
 */
interface ZApiServiceWork {

    /**
     * create
     */
    @POST("/v1/creation")
    suspend fun create(@Body body: WorkCreateBody): HttpResult<WorkData>

    /**
     * update
     */
    @PUT("/v1/creation/{id}")
    suspend fun update(@Path("id") workId: Int, @Body body: WorkCreateBody): HttpResult<WorkData>

    /**
     * 获取创作 获取
     */
    @GET("/v1/creation/{id}")
    suspend fun getWorkDetail(@Path("id") workId: Int): HttpResult<WorkData>

    /**
     * 获取创作 删除
     */
    @DELETE("/v1/creation/{id}")
    suspend fun deleteWork(@Path("id") workId: Int): HttpResult<Any>

    /**
     * 获取创作 增加uv（客户端调用）
     */
    @POST("/v1/creation/{id}/incrUv")
    suspend fun addUV(@Path("id") workId: Int): HttpResult<Any>

    /**
     * 获取广场热门创作
     */
    @GET("/v1/creation/hot")
    suspend fun getHotWorkList(
        @Query("periodType") periodType: Int? = null,
        @Query("categoryId") categoryId: Int? = null,
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("topicId") topicId: Int? = null,
        @Query("showStaredUsers") showStaredUsers: Boolean = true,
        @Query("showTopics") showTopics: Boolean = true,
        @Query("showLikeType") showLikeType: Boolean = true,
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取关注类型创作
     */
    @GET("/v1/creation/my-following-user")
    suspend fun getFollowedWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("showStaredUsers") showStaredUsers: Boolean = true,
        @Query("showLikeType") showLikeType: Boolean = true,
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取最新创作
     */
    @GET("/v1/creation/latest")
    suspend fun getNewestWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("categoryId") categoryId: Int? = null,
        @Query("authorId") authorId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("topicId") topicId: Int? = null,
        @Query("recentPeriod") recentPeriod: String? = null,
        @Query("showStaredUsers") showStaredUsers: Boolean = true,
        @Query("showTopics") showTopics: Boolean = true,
        @Query("showLikeType") showLikeType: Boolean = true
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取创作分类列表
     */
    @GET("/v1/creation-category")
    suspend fun getCategoryList(): HttpResult<ZBaseData<CategoryData>>

    /**
     * 获取精选创作
     */
    @GET("/v1/creation/featured")
    suspend fun getPickedWorkList(
        @Query("topType") topType: Int,
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("showLikeType") showLikeType: Boolean = true
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 分享创作
     */
    @POST("/v1/creation/incr-share")
    suspend fun share(@Body body: WorkShareBody): HttpResult<Any>

    /**
     * 我点赞的创作列表：GET /v1/creation/my-star
     */
    @GET("/v1/creation/my-star")
    suspend fun getPraisedWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("userId") userId: String? = null,
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 我的创作列表：GET /v1/creation/my-list
     */
    @GET("/v1/creation/my-list")
    suspend fun getSelfWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("categoryId") categoryId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("topicId") topicId: String? = null,
        @Query("recentPeriod") recentPeriod: String? = null,
        @Query("showStaredUsers") showStaredUsers: Boolean = true,
        @Query("showTopics") showTopics: Boolean = true,
        @Query("showLikeType") showLikeType: Boolean = true,
        @Query("onlyShowApproved") onlyShowApproved: Boolean,
    ): HttpResult<ZBaseData<WorkData>>

    // --- 点赞用户相关 ---

    /**
     * 获取点赞该创作的用户列表
     */
    @GET("/v1/creation/{id}/liked-users")
    suspend fun getWorkPraisedUserList(
        @Path("id") workId: Int,
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("type") type: Int? = null,
    ): HttpResult<ZBaseData<WorkPraisedUserData>>

    /**
     * 获取点赞该创作的用户类型统计数
     */
    @GET("/v1/creation/{id}/liked-users-stat")
    suspend fun getWorkPraisedTypeCount(
        @Path("id") workId: Int
    ): HttpResult<ZBaseData<CommonPraiseCountResult>>

    /**
     * 获取指定拍摄点的创作列表
     */
    @GET("/v1/creation/seekspot/set")
    suspend fun getSeekSpotWorkList(
        @Query("current") current: Int,
        @Query("pageSize") pageSize: Int,
        @Query("spotId") seekSpotId: Int,
        @Query("showStaredUsers") showStaredUsers: Boolean = true,
        @Query("showTopics") showTopics: Boolean = true,
        @Query("showLikeType") showLikeType: Boolean = true
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取实拍坐标定位附近的创作
     */
    @GET("/v1/creation/lbs/set")
    suspend fun getLocationWorkList(
        @Query("current") current: Int,
        @Query("pageSize") pageSize: Int,
        @Query("centerIds") centerIds: String,
        @Query("level") level: String,
        @Query("showTopics") showTopics: Boolean = true,
        @Query("showStaredUsers") showStaredUsers: Boolean = true,
        @Query("showLikeType") showLikeType: Boolean = true
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取指定设备的创作
     */
    @GET("/v1/creation/list-by-device")
    suspend fun getDeviceWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("deviceId") deviceId: Int? = null,
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取可推荐的最新作品
     */
    @GET("/v1/recent-creation-for-recommend")
    suspend fun getJudgeNewestWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("recentPeriod") recentPeriod: String? = null,
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取我推荐的作品列表
     */
    @GET("/v1/myrecommend-creation")
    suspend fun getJudgeMineWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取推荐创作列表
     */
    @GET("/v1/recommend-creation")
    suspend fun getJudgePickedWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("periodType") periodType: Int? = null,
    ): HttpResult<ZBaseData<WorkData>>

    /**
     * 获取附近创作
     */
    @GET("/v1/creation/lbs")
    suspend fun getNearbyWorks(
        @Query("lowerLeftLngLat") lowerLeftLngLat: String,
        @Query("upperRightLngLat") upperRightLngLat: String,
        @Query("level") level: String,
    ): HttpResult<ZBaseData<NearbyWorkData>>

    /**
     * 推荐创作
     */
    @POST("/v1/recommend-creation")
    suspend fun recommendWork(@Body body: WorkRecommendBody): HttpResult<CommonRecommendResult>

    /**
     * 拒绝创作
     */
    @POST("/v1/user/deny/post")
    suspend fun denyWork(@Body body: WorkRecommendBody): HttpResult<Any>

    /**
     * 收藏的创作列表
     */
    @GET("/v1/creation/my-favorite")
    suspend fun getCollectWorkList(
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("userId") userId: String? = null,
    ): HttpResult<ZBaseData<WorkData>>
}
