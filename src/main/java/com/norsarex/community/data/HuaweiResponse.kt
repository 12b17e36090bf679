/*
 * Wraps a single response string in a data class.
 */
package com.norsarex.community.data

data class HuaweiResponse (
    val response: String
)
