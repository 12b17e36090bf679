/*
 * Payload carrying a single optional description text.
 */
package com.ixvivio.moshi.entity

data class Data(
    val description: String?
)
