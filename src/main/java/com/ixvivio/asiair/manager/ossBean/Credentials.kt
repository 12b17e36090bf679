package com.ixvivio.asiair.manager.ossBean

/**
 * Temporary credential set: secret id, secret key and session token.
 */
data class Credentials(
    val tmpSecretId: String,
    val tmpSecretKey: String,
    val token: String
)
