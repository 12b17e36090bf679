/*
 * Carries one password string for setting a password, with no validation.
 */
package com.norsarex.community.data

data class PasswordSetRequest(val password: String)
