/*
 * Response with an integer code, optional Data payload and optional message.
 */
package com.ixvivio.moshi.entity

data class BaikeBean(
    val code: Int,
    val data: Data?,
    val msg: String?
)
