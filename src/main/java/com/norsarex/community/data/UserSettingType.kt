/*
 * Maps the two setting categories to strings; MESSAGE carries "notification", not its own name.
 */
package com.norsarex.community.data

enum class UserSettingType(val value: String) {
    PRIVACY("privacy"),
    MESSAGE("notification")
}
