/*
 * Declares the Retrofit endpoints for notifications and one-to-one dialogs. Each call is a suspend
 * function that returns an HttpResult around the parsed payload. Paged lists share the
 * current/pageSize query pair and come back wrapped in ZBaseData, while single-item calls return
 * the item type directly. Dialogs are addressed by Int ids, but checkChatPermission and
 * getUserChatInfo take user ids as Strings.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.ChatData
import com.norsarex.community.data.ChatPermissionData
import com.norsarex.community.data.ChatRequest
import com.norsarex.community.data.GeneralChatData
import com.norsarex.community.data.GeneralMessageData
import com.norsarex.community.data.MessageData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiServiceMessage {
    @GET("/v1/notification")
    suspend fun getMessageList(
        @Query("category") category: String?,
        @Query("read") readStatus: Int,
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<ZBaseData<MessageData>>

    /**
     * marker defaults to null, so a call that omits it sends only category, and only when category
     * is non-null.
     */
    @GET("/v1/notification/newest")
    suspend fun getNewestMessage(
        @Query("category") category: String?,
        @Query("marker") marker: String? = null
    ): HttpResult<MessageData>

    @GET("/v1/notification/unread")
    suspend fun getGeneralMessageList(

    ): HttpResult<ZBaseData<GeneralMessageData>>

    @GET("/v1/dialog")
    suspend fun getUserChatList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<ZBaseData<GeneralChatData>>

    @GET("/v1/dialog/user")
    suspend fun getUserChatInfo(
        @Query("userId") userId: String
    ): HttpResult<GeneralChatData>

    @GET("/v1/dialog/message")
    suspend fun getChatList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("dialogId") dialogId: Int
    ): HttpResult<ZBaseData<ChatData>>

    @POST("/v1/dialog")
    suspend fun sendUserMessage(@Body data: ChatRequest): HttpResult<ChatData>

    /**
     * The dialog is picked only by the id put into the path. No body is sent.
     */
    @DELETE("/v1/dialog/{id}")
    suspend fun clearChatMessage(@Path("id") id: Int): HttpResult<Any>

    @GET("/v1/dialog/check")
    suspend fun checkChatPermission(
        @Query("recipientUserid") recipientUserid: String
    ): HttpResult<ChatPermissionData>

    @GET("/v1/dialog/user/unread")
    suspend fun getGeneralChat(
    ): HttpResult<GeneralMessageData>
}
