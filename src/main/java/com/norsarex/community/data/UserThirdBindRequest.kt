/*
 * Carries a platform plus three id strings for a bind request; all four are non-null.
 */
package com.norsarex.community.data

data class UserThirdBindRequest(
        val platform: String,
        val unionId: String,
        val openId : String,
        val airId : String
)
