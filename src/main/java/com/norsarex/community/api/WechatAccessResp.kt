/*
 * Gson fills this reply, mapping JSON access_token onto accessToken.
 */
package com.norsarex.community.api

import com.google.gson.annotations.SerializedName

data class WechatAccessResp(
    @SerializedName("access_token")
    val accessToken: String,
    val openid: String,
    val scope: String
)
