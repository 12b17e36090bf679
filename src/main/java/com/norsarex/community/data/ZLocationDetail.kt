/*
 * Immutable breakdown of a location into six address text fields.
 */
package com.norsarex.community.data

data class ZLocationDetail(
    val country: String,
    val province: String,
    val city: String,
    val district: String,
    val street: String,
    val address: String
)
