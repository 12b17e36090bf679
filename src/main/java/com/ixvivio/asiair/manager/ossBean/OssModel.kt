package com.ixvivio.asiair.manager.ossBean

/**
 * Credential response pairing temporary credentials with their validity times.
 */
data class OssModel(
    val RequestId: String,
    val credentials: Credentials,
    val expiration: String,
    val expiredTime: Long,
    val startTime: Long
)
