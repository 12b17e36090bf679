/*
 * Declares the Retrofit endpoints that look up an astro entry by its astroName query and page
 * through its works, attachments and users. The three list calls share one shape: a required name
 * plus optional current and pageSize. When those are null they are omitted, which leaves paging to
 * the server defaults.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.AttachmentStarInfo
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.StarAttachmentData
import com.norsarex.community.data.StarData
import com.norsarex.community.data.WorkData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiServiceStar {
    @GET("/v1/creation/astro-info")
    suspend fun getStarDetail(@Query("astroName") starName: String): HttpResult<StarData>

    @GET("/v1/creation/astro-creation")
    suspend fun getStarWorkList(
        @Query("astroName") starName: String,
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): HttpResult<ZBaseData<WorkData>>

    @GET("/v1/creation/astro-attachments")
    suspend fun getStarAttachmentList(
        @Query("astroName") starName: String,
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): HttpResult<ZBaseData<StarAttachmentData>>

    @GET("/v1/creation/astro/users")
    suspend fun getStarUserList(
        @Query("astroName") starName: String,
        @Query("current") current: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): HttpResult<ZBaseData<GeneralUserData>>

    /**
     * Unlike the other paths in these interfaces, this one has no leading slash. Retrofit
     * therefore resolves it against the base URL's path instead of the host root, and the two give
     * the same URL only when the base URL has no path. A null attachmentId is left out of the
     * query.
     */
    @GET("v1/creation/{id}/astro-parse-info")
    suspend fun getAttachmentStarInfo(
        @Path("id") workId: Int, @Query("attachmentId") attachmentId: Int?
    ): HttpResult<AttachmentStarInfo>
}
