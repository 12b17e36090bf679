/*
 * Host hooks for feature switches and navigation, registered through ZKitSDK.setIntercept.
 */
package com.drabenix.kit.sdk

import android.content.Context
import com.drabenix.kit.ui.SchemeType

/**
 * 内部用的跳转有些只是对内的，所以抽象出来，支持第三方自动跳转
 */
interface ZKitIntercept {
    fun enableLoginSetting(): Boolean
    fun enablePrivacyCountry(): Boolean
    fun enablePrivacySearch(): Boolean
    fun onUserClicked(context: Context, userId: String)
    fun onUserPolicyClicked(context: Context)
    fun onUserPrivacyClicked(context: Context)
    /**
     * Both scheme arguments default to null, so callers may jump home without a target.
     */
    fun onJumpHome(
        context: Context,
        schemeType: SchemeType? = null,
        schemeValue: String? = null
    )
}
