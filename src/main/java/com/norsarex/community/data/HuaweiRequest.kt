/*
 * Bundles a request path, a parameter string and a signature into one value.
 */
package com.norsarex.community.data

data class HuaweiRequest(
    val requestPath: String,
    val requestParams: String,
    val sign: String
)
