/*
 * Declares Retrofit calls for the WeChat OAuth flow: exchanging an authorization code for an
 * access token, then fetching user info with a token and openid.
 */
package com.norsarex.community.api

import retrofit2.http.GET
import retrofit2.http.Query

interface ZApiServiceWechat {
    /**
     * grant_type defaults to authorization_code, the OAuth 2.0 grant for exchanging a code. The
     * reply is the bare response type, not wrapped in HttpResult.
     */
    @GET("/sns/oauth2/access_token")
    suspend fun getAccessToken(
        @Query("appid") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String = "authorization_code",
    ): WechatAccessResp

    @GET("/sns/userinfo")
    suspend fun getUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openid: String,
    ): WechatUserInfoResp
}
