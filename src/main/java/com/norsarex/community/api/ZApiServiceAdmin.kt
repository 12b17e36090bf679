/*
 * Declares two parameterless Retrofit GETs that fetch the latest version records, one decoded as
 * AppUpdateResult and the other as LogUpdateVersionResult, each inside HttpResult.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AppUpdateResult
import com.norsarex.community.data.LogUpdateVersionResult

import retrofit2.http.GET

interface ZApiServiceAdmin {

    @GET("/asiair/v1/app-version-latest")
    suspend fun getAppVersionLatest(): HttpResult<AppUpdateResult>

    @GET("/asiair/v1/app-bt-version-latest")
    suspend fun getAppBtVersionLatest(): HttpResult<LogUpdateVersionResult>

}
