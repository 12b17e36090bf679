/*
 * Carries only the platform string, with none of the ids the bind request has.
 */
package com.norsarex.community.data

data class UserThirdUnbindRequest(
        val platform: String
)
