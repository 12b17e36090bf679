/*
 * All eight fields are nullable and default to null, so callers can set only some:
 * UserUpdateRequest(nickname = "a") leaves the other seven null.
 */
package com.norsarex.community.data

data class UserUpdateRequest (
        val signature: String? = null,
        val avatar : String? = null,
        val nickname : String? = null,
        val language : String? = null,
        val transLanguage: String? = null,
        val countryCode : String? = null,
        val cover: String? = null,
        val sex : Int? = null
)
