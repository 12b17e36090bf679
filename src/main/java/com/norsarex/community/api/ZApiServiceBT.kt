/*
 * Declares one Retrofit GET to /issue-notification that sends the required subject as a query
 * parameter and decodes BTUnreadData inside HttpResult.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.BTUnreadData

import retrofit2.http.GET
import retrofit2.http.Query

interface ZApiServiceBT {
    @GET("/issue-notification")
    suspend fun getBTUnreadCount(@Query("subject") subject: String): HttpResult<BTUnreadData>
}
