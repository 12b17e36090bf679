/*
 * Declares shared Retrofit endpoints for banners, upload credentials, object wiki lookup and a
 * location request. Several of them supply default query values at the call site.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.BannerData
import com.norsarex.community.data.HuaweiRequest
import com.norsarex.community.data.HuaweiResponse
import com.norsarex.community.data.ObjectWiki
import com.norsarex.community.data.UploadTokenBody
import com.norsarex.community.data.UploadTokenResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ZApiServiceCommon {
    /**
     * Default arguments are evaluated on every call, so product reflects
     * ZConstant.globalConfig.platform at that moment and position is 1 unless given. lang and mode
     * are omitted from the query while they are null.
     */
    @GET("/opercenter/v1/advert-app/on-list")
    suspend fun getBannerList(
        @Query("product") product: String = ZConstant.globalConfig.platform.value,
        @Query("position") position: Int = 1,
        @Query("lang") lang: String? = null,
        @Query("mode") mode: Int? = null
    ): HttpResult<BannerData>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than from the host root.
     */
    @POST("common/v1/cos-sts")
    suspend fun getUploadToken(@Body body: UploadTokenBody): HttpResult<UploadTokenResult>

    /**
     * lang defaults to zh-cn when ZConstant.isChineseLanguage() is true and to en otherwise. A
     * null title is dropped from the query.
     */
    @GET("/common/v1/object")
    suspend fun getObjectWiki(
        @Query("title") title: String? = null,
        @Query("lang") lang: String = if (ZConstant.isChineseLanguage()) "zh-cn" else "en"
    ): HttpResult<ObjectWiki>

    /**
     * Sends uuid and time as query parameters alongside a request body in the same POST.
     */
    @POST("/common/v1/lbs/post/huawei")
    suspend fun getHuaweiApi(
        @Query("uuid") uuid : String,
        @Query("time") time : String,
        @Body body: HuaweiRequest
    ): HttpResult<HuaweiResponse>
}
