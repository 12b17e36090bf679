/*
 * Adds shared headers to every request passing through OkHttp: the language, a JSON string of
 * client details, the service platform and the device country. The stored auth token is also added
 * unless the request carries a No-Authentication header. Every value is read from ZConstant,
 * Locale or Build on each call, so a changed language, token or config applies to the next request
 * without rebuilding the client.
 */
package com.norsarex.community.api

import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.norsarex.community.config.ZConstant
import com.norsarex.community.config.ZLanguage
import com.norsarex.community.utils.ZLog
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ZInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()
        requestBuilder
            .addHeader("X-Lang", getLanguage())
            .addHeader("x-params", getParams())
            .addHeader("x-service-platform", ZConstant.globalConfig.platform.value)
            .addHeader("country_code", Locale.getDefault().country)

        // Only the presence of the header is checked, so any value, even an empty one, makes the
        // request skip both authorization headers.
        if (request.header("No-Authentication") == null) {
            val authorization = ZConstant.authToken

            // With an empty token neither authorization header is added, and the request goes out
            // without credentials.
            if (authorization.isNotEmpty()) {
                requestBuilder.addHeader("Authorization", authorization)
                    .addHeader("X-Astroimg-Authorization", authorization)
            }
        }

        // Logs the URL of the incoming request, which is the same URL the rebuilt request keeps,
        // since only headers change.
        ZLog.log(request.url().toString())
        return chain.proceed(requestBuilder.build())
    }

    private fun getLanguage(): String {
        // The when is used as a value, so it must cover every ZLanguage value, and a new language
        // needs its own branch here.
        return when (ZConstant.globalConfig.language) {
            ZLanguage.EN -> "en"
            ZLanguage.CN -> "zh-CN"
        }
    }

    /**
     * The map is serialised by GsonUtils into a single JSON object string. os_version carries the
     * SDK level as text, for example "34" rather than a release name.
     */
    private fun getParams() = GsonUtils.toJson(
        mapOf(
        "channel" to ZConstant.globalConfig.channel,
        "platform" to "android",
        "model" to Build.MODEL,
        "country_code" to Locale.getDefault().country,
        "os_version" to Build.VERSION.SDK_INT.toString(),
        "app_version" to ZConstant.globalConfig.appVersion
    ))
}
