/*
 * Holds process-wide dependencies of the community SDK, set once through initSDK and
 * setAuthenticator and read internally.
 */
package com.norsarex.community

import com.norsarex.community.config.ZConfigInterface
import com.norsarex.community.sp.ZSharePreferenceInterface
import com.norsarex.community.utils.ZLog
import com.norsarex.community.utils.ZUtilInterface
import okhttp3.Authenticator

object ZCommunitySDK {

    var TAG = "ZCommunitySDK"

    internal var authenticator: Authenticator? = null

    /**
     * Lateinit, so reading it before initSDK throws, unlike the nullable fields.
     */
    internal lateinit var config: ZConfigInterface

    internal var sharePreference: ZSharePreferenceInterface? = null

    internal var util: ZUtilInterface? = null

    fun initSDK(
        util: ZUtilInterface,
        config: ZConfigInterface,
        sharePreference: ZSharePreferenceInterface
    ) {
        this.util = util
        this.config = config
        this.sharePreference = sharePreference
        ZLog.log("init SDK")
    }

    fun setAuthenticator(authenticator: Authenticator) {
        this.authenticator = authenticator
        ZLog.log("setAuthenticator")
    }
}
