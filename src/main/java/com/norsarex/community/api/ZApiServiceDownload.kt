/*
 * Declares one GET whose whole target comes from the @Url argument and returns the raw OkHttp
 * ResponseBody, which the caller must close.
 */
package com.norsarex.community.api

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

interface ZApiServiceDownload {
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
