/*
 * Declares Retrofit suspend endpoints that fetch a product's splash advertisement and report an
 * action on one advertisement by its id.
 */
package com.norsarex.ad.api

import com.norsarex.ad.data.AdStatisticBody
import com.norsarex.ad.data.SplashAdData
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The position parameter defaults to "start_page", and the statistic call's result type is left
 * open as HttpResult<out Any>.
 */
interface ZApiServiceAd {

    /**
     * 开屏广告接口
     */
    @GET("/opercenter/v2/advertises")
    suspend fun getSplashAd(@Query("product") product: String, @Query("position") position: String = "start_page"): HttpResult<ZBaseData<SplashAdData>>


    /**
     * 广告点击、打开统计接口
     */
    @POST("/opercenter/v2/advertises/{id}/touch")
    suspend fun statistic(@Path("id") id: Int, @Body body: AdStatisticBody): HttpResult<out Any>

}
