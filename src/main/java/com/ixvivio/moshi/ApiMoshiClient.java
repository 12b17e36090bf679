/*
 * Builds, once per process, two Retrofit services on separate base URLs: one decoding with Gson
 * and plain scalars, one decoding JSON:API documents through Moshi. Both derive their OkHttp
 * clients from one shared base client and add the same header interceptor. The constructor also
 * fills the static Moshi field as a side effect of building the second service.
 */
package com.ixvivio.moshi;

import com.squareup.moshi.Moshi;
import com.ixvivio.moshi.config.JWTInterceptor;
import com.ixvivio.moshi.entity.AttachmentType;
import com.ixvivio.moshi.entity.PostType;
import com.ixvivio.moshi.entity.UserType;

import java.util.concurrent.TimeUnit;

import moe.banana.jsonapi2.JsonApiConverterFactory;
import moe.banana.jsonapi2.ResourceAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiMoshiClient
{
	private static final String TAG = "ApiMoshiClient";
	/**
	 * Must be assigned before either create method runs, because both derive their clients from it
	 * with newBuilder, which shares its connection pool and dispatcher.
	 */
	private static OkHttpClient okHttpClient;
	/**
	 * Static, but only set inside createJsonApiService, so it stays null until the singleton has
	 * been constructed.
	 */
	private static Moshi moshi;
	private MoshiApi jsonApiService;
	private ApiService apiService;
	
	private ApiMoshiClient() {
		okHttpClient = new OkHttpClient();
		apiService = createApiService("https://api.service-one.example/", ApiService.class);
		jsonApiService = createJsonApiService("https://api.service-two.example/", MoshiApi.class);
	}
	
	private ApiService createApiService(String endpoint, Class<ApiService> apiKlass) {
		
		OkHttpClient client = okHttpClient.newBuilder()
			.connectTimeout(70, TimeUnit.SECONDS)
			.writeTimeout(60, TimeUnit.SECONDS)
			.readTimeout(120, TimeUnit.SECONDS)
			.retryOnConnectionFailure(true)
			.addInterceptor(new JWTInterceptor())
			.build();
		
		Retrofit retrofit = new Retrofit.Builder()
			.baseUrl(endpoint)
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.client(client)
			.build();
		
		return retrofit.create(apiKlass);
	}
	
	/**
	 * The holder class is initialised on the first getInstance call, so construction is lazy and
	 * the JVM runs it only once, even across threads.
	 */
	private static class SingletonHolder {
		static ApiMoshiClient INSTANCE = new ApiMoshiClient();
	}
	
	public static ApiMoshiClient getInstance() {
		return SingletonHolder.INSTANCE;
	}
	
	public Moshi getMoshi() {
		return moshi;
	}
	
	public MoshiApi getJsonApiService() {
		return jsonApiService;
	}
	
	public ApiService getApiService() {
		return apiService;
	}
	
	
	private <T> T createJsonApiService(String endpoint, Class<T> klass) {
		
		OkHttpClient client = okHttpClient.newBuilder()
			.connectTimeout(45, TimeUnit.SECONDS)
			.retryOnConnectionFailure(true)
			.addInterceptor(new JWTInterceptor())
			.build();
		
		
		ResourceAdapterFactory factory = ResourceAdapterFactory.builder()
			.add(UserType.class)
			.add(AttachmentType.class)
			.add(PostType.class)
			.build();
		
		moshi = new Moshi.Builder()
			.add(factory)
			.build();
		
		Retrofit retrofit = new Retrofit.Builder()
			.baseUrl(endpoint)
			.addConverterFactory(JsonApiConverterFactory.create(moshi))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.client(client)
			.build();
		
		return retrofit.create(klass);
	}
	
	
}
