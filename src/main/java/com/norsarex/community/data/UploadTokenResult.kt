/*
 * Pairs upload credentials with two Long timestamps, a start time and an expiry time.
 */
package com.norsarex.community.data

data class UploadTokenResult(
    val credentials: UploadTokenCredentials,
    val startTime: Long,
    val expiredTime: Long
)
