/*
 * Forwards log and toast messages to ZCommunitySDK.util, tagging logs with ZCommunitySDK.TAG. Both
 * do nothing while util is null.
 */
package com.norsarex.community.utils

import com.norsarex.community.ZCommunitySDK

object ZLog {

    fun log(msg: String) {
        ZCommunitySDK.util?.log(ZCommunitySDK.TAG, msg)
    }

    fun toast(msg: String) {
        ZCommunitySDK.util?.toast(msg)
    }
}
