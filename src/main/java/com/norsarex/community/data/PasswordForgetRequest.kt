/*
 * Bundles an auth type, an auth key, a code and a password into one request.
 */
package com.norsarex.community.data

data class PasswordForgetRequest(
        val authType: String,
        val authKey: String,
        val code: String,
        val password: String
)
