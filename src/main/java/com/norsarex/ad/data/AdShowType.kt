/*
 * Server show-type strings; SplashAdData maps unknown values to ONCE.
 */
package com.norsarex.ad.data

enum class AdShowType(val value: String) {

    ONCE("once"), // 只显示一次
    ALWAYS("always"), // 一直显示
    PERIOD("period"), // 周期展示，搭配showTypeValue值
}
