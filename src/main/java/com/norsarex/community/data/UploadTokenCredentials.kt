/*
 * Temporary credential set of secret ID, secret key and token, all required strings.
 */
package com.norsarex.community.data

data class UploadTokenCredentials(
        val tmpSecretId: String,
        val tmpSecretKey: String,
        val token: String
)
