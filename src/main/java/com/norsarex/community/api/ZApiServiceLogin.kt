/*
 * Declares the Retrofit endpoints for account access. They cover password login and registration,
 * third-party login and registration, binding and unbinding third-party accounts, verification
 * codes, password reset and a WeChat login ticket. The four login and registration calls all
 * decode into LoginResp, the ticket call into WechatTicketResult, and the rest return an untyped
 * Any?.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.ForgetUpdateRequest
import com.norsarex.community.data.LoginRequest
import com.norsarex.community.data.LoginResp
import com.norsarex.community.data.RegisterRequest
import com.norsarex.community.data.SendCodeRequest
import com.norsarex.community.data.ThirdRegisterRequest
import com.norsarex.community.data.UserThirdBindRequest
import com.norsarex.community.data.UserThirdUnbindRequest
import com.norsarex.community.data.WechatTicketResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ZApiServiceLogin {
    @POST("/v1/user/login")
    suspend fun login(@Body req: LoginRequest): HttpResult<LoginResp>

    @POST("/v1/user/register")
    suspend fun register(@Body req: RegisterRequest): HttpResult<LoginResp>

    @POST("/v1/user/oauth/login-register")
    suspend fun registerThird(@Body req: ThirdRegisterRequest): HttpResult<LoginResp>

    /**
     * A GET that carries platform, unionid and sign in the query. airId is appended only when it
     * is non-null, so loginThird("p", "u", "s") omits it entirely.
     */
    @GET("/v1/user/oauth/verify")
    suspend fun loginThird(
        @Query("platform") platform: String,
        @Query("unionid") unionid: String,
        @Query("sign") sign: String,
        @Query("airId") airId: String? = null
    ): HttpResult<LoginResp>

    /**
     * Binding and unbinding live under /v1/setting rather than /v1/user, and each takes its own
     * request type.
     */
    @POST("/v1/setting/bind-thirdpart")
    suspend fun bindThird(@Body req: UserThirdBindRequest): HttpResult<Any?>

    @POST("/v1/setting/unbind-thirdpart")
    suspend fun unbindThird(@Body req: UserThirdUnbindRequest): HttpResult<Any?>

    /**
     * sendCode and checkCode take the same SendCodeRequest body type and differ only in their
     * path.
     */
    @POST("/v1/user/send-code")
    suspend fun sendCode(@Body req: SendCodeRequest): HttpResult<Any?>

    @POST("/v1/user/verify-code")
    suspend fun checkCode(@Body req: SendCodeRequest): HttpResult<Any?>

    @POST("/v1/user/reset-password")
    suspend fun updatePassword(@Body req: ForgetUpdateRequest): HttpResult<Any?>

    @GET("/v1/user/oauth/wechat/login-ticket")
    suspend fun getWechatTicket(): HttpResult<WechatTicketResult>
}
