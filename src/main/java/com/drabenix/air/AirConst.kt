/*
 * Supplies the fixed web addresses this module opens: privacy and terms pages picked by language
 * through ZConstant.isChineseLanguage(), plus introduction, credits, feedback and community links.
 * All community links are built on the single private host from getAstroHost(), so changing that
 * one method moves every one of them.
 */
package com.drabenix.air

import com.norsarex.community.config.ZConstant

object AirConst {

    fun getPrivacyLink(): String {
        return if (ZConstant.isChineseLanguage()) {
            "https://policies.example/zh/privacy/app.html"
        } else {
            "https://policies.example/privacy/app.html"
        }
    }

    fun getPolicyLink(): String {
        return if (ZConstant.isChineseLanguage()) {
            "https://policies.example/zh/terms/app.html"
        } else {
            "https://policies.example/terms/app.html"
        }
    }

    const val URL_AIR_FUNCTION_INTRODUCE = "https://docs.example/index.html"

    const val URL_AIR_CREDITS = "https://policies.example/credits/app.html"

    const val URL_AIR_FEEDBACK = "https://bbs.example/t/app"
    const val URL_AIR_FEEDBACK_ZH = "https://support.qq.com/product/YOUR_PRODUCT_ID"

    fun getMyBtReportLink(): String {
        return "https://bt.example"
    }

    private fun getAstroHost(): String {
        return "https://community.example"
    }

    fun getAstroHomeLink(): String {
        return "${getAstroHost()}/mobile/"
    }

    fun getNearbyLink(
        centerIds: String,
        level: String,
        location: String,
    ): String {
        // Arguments are placed into the path and query as given, with no URL encoding, so callers
        // must pass values that are already safe to put in a URL.
        return "${getAstroHost()}/mobile/nearby/${centerIds}/thread?level=${level}&location=${location}"
    }

    /**
     * This one-argument overload builds a user profile path, not a nearby thread list.
     * AirPartActivity calls it when a user is clicked.
     */
    fun getNearbyLink(uid: String): String {
        return "${getAstroHost()}/mobile/user/${uid}"
    }
}
