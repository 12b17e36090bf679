/*
 * Declares Retrofit calls for user levels: the level configuration list, the current user's level
 * tasks and a check-in.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.LevelData
import com.norsarex.community.data.LevelTaskResult

import retrofit2.http.GET
import retrofit2.http.Query

interface ZApiServiceLevel {
    @GET("/v1/user-level/level-config")
    suspend fun getLevelConfig(): HttpResult<ZBaseData<LevelData>>

    /**
     * enableWechat is sent as showWechatTask=true or showWechatTask=false.
     */
    @GET("/v1/user-level/my-task")
    suspend fun getLevelTasks(@Query("showWechatTask") enableWechat: Boolean): HttpResult<LevelTaskResult>

    /**
     * Check-in is a GET with no parameters and an untyped Any? result.
     */
    @GET("/v1/user/checkin")
    suspend fun signIn(): HttpResult<Any?>
}
