/*
 * Holds a login response: the access token and its type, expire and refresh-after values as Long,
 * and a code.
 */
package com.norsarex.community.data

data class LoginResp(
    val accessToken: String,
    val accessExpire: Long,
    val refreshAfter: Long,
    val accessTokenType: String,
    val code: String
)
