/*
 * Enumerates three third-party platforms, each mapped to its lowercase string value.
 */
package com.norsarex.community.data

enum class ThirdPlatform(val value: String) {
    WECHAT("wechat"),
    FACEBOOK("facebook"),
    APPLE("apple")
}
