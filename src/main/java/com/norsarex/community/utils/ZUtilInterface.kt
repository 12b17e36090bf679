/*
 * Declares the log and toast hooks that ZLog calls through ZCommunitySDK.util.
 */
package com.norsarex.community.utils

interface ZUtilInterface {

    fun log(tag: String, msg: String)

    fun toast(msg: String)
}
