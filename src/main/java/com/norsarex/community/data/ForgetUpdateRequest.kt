/*
 * Request body of four required strings: authType, authKey, code and password.
 */
package com.norsarex.community.data

data class ForgetUpdateRequest(

    val authType: String,
    val authKey: String,
    val code: String,
    val password: String
)
