/*
 * Declares the Retrofit endpoints for medals. They read and acknowledge the latest obtained medal,
 * list and show filming tasks, join a task, list a user's medals, and wear or unwear one. Every
 * method returns HttpResult, and list results add a ZBaseData layer.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.BadgeGroupData
import com.norsarex.community.data.BadgeNewData
import com.norsarex.community.data.BadgeReadBody
import com.norsarex.community.data.BadgeTaskData
import com.norsarex.community.data.BadgeTaskJoinBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiServiceBadge {

    @GET("/v1/medals/latest-obtain")
    suspend fun getLatestObtain() : HttpResult<BadgeNewData>

    /**
     * Posts the acknowledgement to the browsed sub-path of the same resource that getLatestObtain
     * reads.
     */
    @POST("/v1/medals/latest-obtain/browsed")
    suspend fun readBadge(@Body body: BadgeReadBody) : HttpResult<Any>

    /**
     * The parameter id fills the {taskId} placeholder, because the annotation's name, not the
     * Kotlin parameter name, must match the path.
     */
    @GET("/v1/medals/filming-tasks/{taskId}")
    suspend fun getTaskDetail(@Path("taskId") id: Int): HttpResult<BadgeTaskData>

    @GET("/v1/medals/filming-tasks")
    suspend fun getTasks() : HttpResult<ZBaseData<BadgeTaskData>>

    @POST("/v1/medals/filming-tasks/creation-join")
    suspend fun joinTask(@Body body: BadgeTaskJoinBody): HttpResult<Any>

    @GET("/v1/medals/user-medals")
    suspend fun getBadgeList(@Query("userId") userId: String): HttpResult<ZBaseData<BadgeGroupData>>

    /**
     * wear and cancelWear differ only in their last path segment, and both substitute id into
     * {medalId}.
     */
    @POST("/v1/medals/{medalId}/wear")
    suspend fun wear(@Path("medalId") id: Int): HttpResult<Any>

    @POST("/v1/medals/{medalId}/unwear")
    suspend fun cancelWear(@Path("medalId") id: Int): HttpResult<Any>
}
