/*
 * Server redirect strings; SplashAdData maps unknown values to NONE.
 */
package com.norsarex.ad.data

enum class AdRedirectType(val value: String) {

    LINK_INNER("inner_link"), // 应用内链接
    LINK_OUTER("outer_link"), // 外部链接
    APP_PAGE("app_page"), // 应用内其他页面
    NONE("no_redirect"), // 不跳转，只展示图片
}
