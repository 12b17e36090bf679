package com.norsarex.community.config

//平台，SDK接口根据不同的应用，返回不同的内容
enum class ZPlatform(val value: String) {
    /**
     * Each platform carries a string value that differs from its enum name.
     */
    AIR("asiair"),             //asiair 应用
    COMMUNITY("astronet")   //社区应用
}
