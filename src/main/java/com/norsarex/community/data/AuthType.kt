package com.norsarex.community.data

/**
 * Use value, not the enum name, where the lowercase account type string is needed.
 */
enum class AuthType(val value: String) {
    MOBILE("mobile"),
    EMAIL("email")
}
