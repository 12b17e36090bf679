/*
 * Declares the main set of Retrofit endpoints the app calls as suspend functions. They cover app
 * version and config, countries, user profiles, the software list, attachments, comments, reports,
 * likes, collections, translation and user devices. Retrofit generates the implementation, so each
 * method is a single HTTP request whose verb, path and parameters come only from its annotations.
 * Every method wraps its decoded response in HttpResult, and list-style results add a ZBaseData
 * layer. Every path here starts with a slash, so Retrofit resolves it from the host root of the
 * base URL rather than from the base URL's own path.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.AppConfigData
import com.norsarex.community.data.AppVersionData
import com.norsarex.community.data.CommentData
import com.norsarex.community.data.CommentInsertResult
import com.norsarex.community.data.CommentRequest
import com.norsarex.community.data.CommonCollectBody
import com.norsarex.community.data.CommonCollectResult
import com.norsarex.community.data.CommonPraiseBody
import com.norsarex.community.data.CommonPraiseResult
import com.norsarex.community.data.CommonReportBody
import com.norsarex.community.data.CommonTranslateBody
import com.norsarex.community.data.CommonTranslateResult
import com.norsarex.community.data.CountryData
import com.norsarex.community.data.DeviceAddRequest
import com.norsarex.community.data.DeviceData
import com.norsarex.community.data.DeviceSaveData
import com.norsarex.community.data.GeneralDeviceData
import com.norsarex.community.data.SoftWareData
import com.norsarex.community.data.UploadAttachmentBody
import com.norsarex.community.data.UploadAttachmentResult
import com.norsarex.community.data.UploadConfigData
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.data.UserUpdateRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiService {
    /**
     * Both arguments go into the query string as /v1/setting/config/app/version?version=…&lang=…,
     * and neither parameter accepts null.
     */
    @GET("/v1/setting/config/app/version")
    suspend fun getAppVersion(
        @Query("version") version: String,
        @Query("lang") lang: String
    ): HttpResult<AppVersionData>

    @GET("/v1/setting/countries")
    suspend fun getCountries(): HttpResult<ZBaseData<CountryData>>

    /**
     * Shares its path with updateUserInfo, and only the verb tells the two requests apart: GET
     * reads the profile here, while PUT sends a body there.
     */
    @GET("/v1/user/current-profile")
    suspend fun getUserInfo(): HttpResult<UserInfoData>

    /**
     * Retrofit URL-encodes userId before placing it in the path, so a slash or space inside it
     * cannot break the path into extra segments.
     */
    @GET("/v1/user/{userId}/profile")
    suspend fun getUserInfoByUserId(@Path("userId") userId: String): HttpResult<UserInfoData>

    /**
     * The UserUpdateRequest is serialized by the converter Retrofit was built with, and the
     * response is decoded into the same UserInfoData type that getUserInfo returns.
     */
    @PUT("/v1/user/current-profile")
    suspend fun updateUserInfo(@Body req: UserUpdateRequest): HttpResult<UserInfoData>

    @GET("/v1/setting/config/app")
    suspend fun getAppConfig(): HttpResult<AppConfigData>

    @GET("/v1/setting/config/creation")
    suspend fun getUploadConfig(): HttpResult<UploadConfigData>

    @GET("/v1/setting/software")
    suspend fun getSoftWareList(): HttpResult<ZBaseData<SoftWareData>>

    @POST("/v1/common/attachment-by-url")
    suspend fun getAttachmentId(@Body body: UploadAttachmentBody): HttpResult<UploadAttachmentResult>

    /**
     * Only itemId and itemType are required, and Retrofit leaves out any query parameter whose
     * value is null. For example, getCommentList(5, "x") requests
     * /v1/comment/posts?itemId=5&itemType=x, while adding current = 2 appends &current=2.
     */
    @GET("/v1/comment/posts")
    suspend fun getCommentList(
        @Query("itemId") itemId: Int,
        @Query("itemType") itemType: String,
        @Query("userId") userId: String? = null,
        @Query("replyId") replyId: Int? = null,
        @Query("isComment") isComment: Int? = null,
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("sort") sort: Int? = null,
        @Query("commentId") commentId: Int? = null
    ): HttpResult<ZBaseData<CommentData>>

    /**
     * Uses the same path as getCommentList, but POST with a CommentRequest body creates an entry
     * instead of listing entries.
     */
    @POST("/v1/comment/posts")
    suspend fun insertComment(@Body request: CommentRequest): HttpResult<CommentInsertResult>

    /**
     * getComment and deleteComment address the same singular /v1/comment/post/{id} path, told
     * apart only by GET versus DELETE. Listing and inserting use the plural posts path instead.
     */
    @GET("/v1/comment/post/{id}")
    suspend fun getComment(@Path("id") commentId: Int): HttpResult<CommentData>

    @DELETE("/v1/comment/post/{id}")
    suspend fun deleteComment(@Path("id") commentId: Int): HttpResult<Any>

    @POST("/v1/common/report")
    suspend fun report(@Body body: CommonReportBody): HttpResult<Any>

    @POST("/v1/common/like")
    suspend fun praise(@Body body: CommonPraiseBody): HttpResult<CommonPraiseResult>

    @POST("/v1/common/collect")
    suspend fun collect(@Body body: CommonCollectBody): HttpResult<CommonCollectResult>

    @POST("/v1/tmt/text-translation")
    suspend fun translate(@Body body: CommonTranslateBody): HttpResult<CommonTranslateResult>

    /**
     * current, pageSize and isUsed are always sent, while userId is left out of the query whenever
     * it is null.
     */
    @GET("/v1/devices/user/devices")
    suspend fun getUserDevices(
        @Query("current") current: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isUsed") isUsed: Int,
        @Query("userId") userId: String? = null
    ): HttpResult<ZBaseData<DeviceData>>

    @POST("/v1/devices/user/device")
    suspend fun addUserDevice(@Body body: DeviceAddRequest): HttpResult<DeviceSaveData>

    /**
     * isAll and isUsed must always be passed, but ids is left out of the query when null. The
     * result is typed ZBaseData<Any?>, so no typed payload comes back.
     */
    @DELETE("/v1/devices/user/device")
    suspend fun deleteUserDevice(
        @Query("ids") ids: String? = null,
        @Query("isAll") isAll: Int,
        @Query("isUsed") isUsed: Int
    ): HttpResult<ZBaseData<Any?>>

    @GET("/v1/devices/{id}")
    suspend fun getDeviceDetail(@Path("id") deviceId: Int): HttpResult<DeviceData>

    /**
     * name is URL-encoded as a query value, and an empty string is still sent as name=.
     */
    @GET("/v1/devices")
    suspend fun searchDevices(@Query("name") name: String): HttpResult<ZBaseData<DeviceData>>
    @GET("/v1/devices/user/last-creation-devices")
    suspend fun getLastDevices(): HttpResult<ZBaseData<GeneralDeviceData>>
}
