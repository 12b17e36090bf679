/*
 * Adds language, x-params and country headers to every request sent through a client that
 * registers it, then continues the chain with the rebuilt request.
 */
package com.ixvivio.moshi.config;

import com.valsanor.sharelibrary.PreferenceBaseHelper;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class JWTInterceptor implements Interceptor {
	private static final String TAG = "JWTInterceptor";
	
	@Override
	public Response intercept(Chain chain) throws IOException
	{
		Request originalRequest = chain.request();
		Request.Builder builder = originalRequest.newBuilder();
		
		// Any language value other than exactly "en", including null, sends zh-CN; addHeader
		// appends, so an X-Lang header already on the request is kept as well.
		if ("en".equals(PreferenceBaseHelper.getLanguageEnv())) {
			builder.addHeader("X-Lang", "en");
		} else {
			builder.addHeader("X-Lang", "zh-CN");
		}
		
		Request newRequest = builder.addHeader("x-params", HeaderData.INSTANCE.getXParams())
			.addHeader("country_code", Locale.getDefault().getCountry())
			.build();
		
		return chain.proceed(newRequest);
	}
}
