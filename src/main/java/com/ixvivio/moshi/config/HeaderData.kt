/*
 * Builds once, on first access, a JSON string of channel, platform, device model, SDK level and
 * app version.
 */
package com.ixvivio.moshi.config

import android.os.Build
import com.google.gson.Gson
import com.valsanor.sharelibrary.PreferenceBaseHelper

object HeaderData {

    /**
     * Computed on first read, then reused.
     */
    val xParams: String by lazy {
        val params = mapOf(
            "channel" to PreferenceBaseHelper.FLAVOR,
            "platform" to "android",
            "model" to Build.MODEL,
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "app_version" to PreferenceBaseHelper.version
        )
        Gson().toJson(params, params.javaClass)
    }
}
