/*
 * Gson fills this user profile reply by field name, except that JSON headimgurl maps to avatar and
 * unionid maps to unionId.
 */
package com.norsarex.community.api

import com.google.gson.annotations.SerializedName

data class WechatUserInfoResp(
    val openid: String,
    val nickname: String,
    val sex: String,
    val province: String,
    val city: String,
    val country: String,
    @SerializedName("headimgurl")
    val avatar: String,
    @SerializedName("unionid")
    val unionId: String,
)
