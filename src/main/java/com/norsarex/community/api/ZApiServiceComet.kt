/*
 * Declares two Retrofit GETs under /api/v1. One fetches the latest mount firmware for a required
 * integer firmwareType query value; the other fetches the comets file with no parameters.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.CometsFileResult
import com.norsarex.community.data.MountFirmwareResult

import retrofit2.http.GET
import retrofit2.http.Query

interface ZApiServiceComet {
    @GET("/api/v1/mount/handle-latest")
    suspend fun getMountFirmware(@Query("firmwareType") firmwareType: Int): HttpResult<MountFirmwareResult>

    @GET("/api/v1/comets/file")
    suspend fun getCometsFile(): HttpResult<CometsFileResult>
}
