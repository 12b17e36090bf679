/*
 * Rebuilds every outgoing request with extra headers before passing it down the OkHttp chain.
 * These are the current bearer token under two header names, a language tag, and fixed client
 * descriptors: channel, platform, device model, SDK level, app version and country.
 */
package com.ixvivio.community.model.api.configuration;

import android.os.Build;
import android.text.TextUtils;

import com.ixvivio.community.util.AppUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class JWTInterceptor implements Interceptor {

    private static final String TAG = JWTInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();
        // Any value of No-Authentication opts a request out of the token headers. The header
        // itself is not stripped and still goes to the server.
        if (original.header("No-Authentication") == null) {
            // With an empty token, as after JWTAuthenticator clears the session, requests go out
            // unauthenticated.
            if (!TextUtils.isEmpty(ApiConfig.sessionToken)) {
                requestBuilder.addHeader("Authorization", "Bearer " + ApiConfig.sessionToken);
                requestBuilder.addHeader("X-Astroimg-Authorization", "Bearer " + ApiConfig.sessionToken);
            }
        }
        String currentLang = AppUtil.getCurrentLang();
        // Only an exact en selects English; any other value, including null, sends zh-CN.
        if ("en".equals(currentLang)) {
            requestBuilder.addHeader("X-Lang", "en");
        } else {
            requestBuilder.addHeader("X-Lang", "zh-CN");
        }
        Request request = requestBuilder.addHeader("channel", "google")
                .addHeader("platform", "android")
                .addHeader("model", Build.MODEL)
                .addHeader("os_version", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("app_version", "2.1")
                .addHeader("country_code", Locale.getDefault().getCountry())
                .build();

        return chain.proceed(request);
    }
}
