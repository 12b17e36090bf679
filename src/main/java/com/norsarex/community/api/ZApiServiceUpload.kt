/*
 * Declares one Retrofit suspend endpoint that posts a request body built by the caller and gets
 * back a list of AttachmentData.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AttachmentData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API 接口
 */
interface ZApiServiceUpload {

    @POST("/common/v1/attachments")
    suspend fun uploadAttachments(@Body body: RequestBody): HttpResult<List<AttachmentData>>

}
