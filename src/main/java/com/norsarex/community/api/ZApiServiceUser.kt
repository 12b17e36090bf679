/*
 * Declares the Retrofit endpoints for users: follow and deny lists, following and denying,
 * settings, passwords, nearby location and user search. Each call suspends, so it must run inside
 * a coroutine. The list calls return a ZBaseData page inside HttpResult. Showing a location,
 * hiding it and listing nearby users all share the /v1/user/lbs path and differ only by POST,
 * DELETE and GET.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.DenyRequest
import com.norsarex.community.data.DenyResult
import com.norsarex.community.data.FollowRequest
import com.norsarex.community.data.FollowResult
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.NearbyUserRequest
import com.norsarex.community.data.PasswordForgetRequest
import com.norsarex.community.data.PasswordSetRequest
import com.norsarex.community.data.PasswordUpdateRequest
import com.norsarex.community.data.UserSettingData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API 接口
 */
interface ZApiServiceUser {

    /**
     * type is always sent. When userId is null, Retrofit leaves it out of the query.
     */
    @GET("/v1/user/follow")
    suspend fun getUserFollowList(@Query("current") current: Int, @Query("pageSize") pageSize: Int,
                                  @Query("type") type: String,
                                  @Query("userId") userId: String? = null
                                  ): HttpResult<ZBaseData<GeneralUserData>>

    /**
     * current and pageSize default to null and are then left out, so the request carries only type
     * unless the caller asks for paging.
     */
    @GET("/v1/user/deny/users")
    suspend fun getDenyUserList(@Query("current") current: Int? = null, @Query("pageSize") pageSize: Int? = null,
                              @Query("type") type: Int): HttpResult<ZBaseData<GeneralUserData>>
    @GET("/v1/user/setting")
    suspend fun getUserSetting(@Query("type") type: String): HttpResult<ZBaseData<UserSettingData>>

    @POST("/v1/user/setting")
    suspend fun updateUserSetting(@Body body: UserSettingData): HttpResult<Any>

    @POST("/v1/user/password")
    suspend fun setUserPassword(@Body body: PasswordSetRequest): HttpResult<Any>

    @POST("/v1/user/reset-password")
    suspend fun forgetUserPassword(@Body body: PasswordForgetRequest): HttpResult<*>

    /**
     * Setting and resetting a password use POST, while changing one uses PUT on the same
     * /v1/user/password path as setUserPassword.
     */
    @PUT("/v1/user/password")
    suspend fun updateUserPassword(@Body body: PasswordUpdateRequest): HttpResult<Any>

    @POST("/v1/user/lbs")
    suspend fun showNearbyLocation(@Body body: NearbyUserRequest): HttpResult<Any>

    @DELETE("/v1/user/lbs")
    suspend fun hideNearbyLocation(): HttpResult<Any>

    /**
     * Coordinates are sent as doubles, and sex is added to the query only when it is not null.
     */
    @GET("/v1/user/lbs")
    suspend fun getNearbyUserList(@Query("current") current: Int,
                                  @Query("pageSize") pageSize: Int,
                                  @Query("longitude") longitude: Double,
                                  @Query("latitude") latitude: Double,
                                  @Query("sex") sex: Int? = null
                                  ): HttpResult<ZBaseData<GeneralUserData>>

    /**
     * keyword is nullable but has no default, so every caller must pass it. Passing null drops it
     * from the query.
     */
    @GET("/v1/user/search")
    suspend fun searchUserList(@Query("keyword") keyword: String?,
                               @Query("isSaveSearch") isSaveSearch: Int? = null,
                               @Query("current") current: Int? = null,
                               @Query("pageSize") pageSize: Int? = null
    ): HttpResult<ZBaseData<GeneralUserData>>

    //关注用户
    @POST("/v1/user/following")
    suspend fun follow(@Body req: FollowRequest): HttpResult<FollowResult>

    //取消关注用户
    @POST("/v1/user/unfollowing")
    suspend fun unfollow(@Body req: FollowRequest): HttpResult<FollowResult>

    @POST("/v1/user/deny/user")
    suspend fun deny(@Body req: DenyRequest): HttpResult<DenyResult>

    /**
     * Undoing a deny uses DELETE, with the user id in the path and type in the query. For example,
     * userId "7" with type 1 requests /v1/user/deny/user/7?type=1.
     */
    @DELETE("/v1/user/deny/user/{id}")
    suspend fun cancelDeny(@Path("id") userId: String, @Query("type") type: Int): HttpResult<DenyResult>
}
