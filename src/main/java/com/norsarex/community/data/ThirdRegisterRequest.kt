/*
 * Groups the string fields of a third-party registration request, none of them nullable.
 */
package com.norsarex.community.data

data class ThirdRegisterRequest(
    val platform: String,
    val unionid: String,
    val authType: String,
    val authKey: String,
    val sign: String,
    val nickname: String,
    val avatar: String,
    val code: String
)
