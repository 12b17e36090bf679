/*
 * Bundles five registration strings; none is optional or has a default.
 */
package com.norsarex.community.data

data class RegisterRequest(
    val authType: String,
    val authKey: String,
    val password: String,
    val code: String,
    val nickname: String
)
