/*
 * Carries a longitude and latitude, with optional address text that defaults to null.
 */
package com.norsarex.community.data

data class NearbyUserRequest(
        val longitude: Double,
        val latitude: Double,
        val addressInfo: String? = null
)
