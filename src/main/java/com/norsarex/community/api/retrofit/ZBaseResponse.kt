/*
 * Holds a response's status code, its optional message and the data payload.
 */
package com.norsarex.community.api.retrofit

data class ZBaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
)
