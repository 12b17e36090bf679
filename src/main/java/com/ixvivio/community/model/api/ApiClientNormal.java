/*
 * Holds one Retrofit ApiService for BASE_URL, built lazily on the first getInstance call through
 * the holder class. Unlike ApiClient, its client has no JWT interceptor or authenticator, so
 * requests go out without them.
 */
package com.ixvivio.community.model.api;

import com.squareup.moshi.Moshi;
import com.ixvivio.community.model.api.configuration.ApiConst;
import com.ixvivio.community.model.api.service.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClientNormal {
    private static OkHttpClient okHttpClient;
    private static Moshi moshi = new Moshi.Builder().build();
    private ApiService apiService;

    private static final String TAG = "ApiClientNormal";


    private ApiClientNormal() {
        okHttpClient = new OkHttpClient();
        apiService = createApiService(ApiConst.BASE_URL, ApiService.class);
    }
    private ApiClientNormal(String BASE_URL) {
        okHttpClient = new OkHttpClient();
        apiService = createApiService(BASE_URL, ApiService.class);

    }

    private static class SingletonHolder {
        static ApiClientNormal INSTANCE = new ApiClientNormal();
    }

    public static ApiClientNormal getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public Moshi getMoshi() {
        return moshi;
    }

    /**
     * 创建
     */
    private static <T> T createApiService(String baseUrl, Class<T> serivce) {
        // 5 s read and write timeouts with no retry on connection failure make slow or dropped
        // requests fail quickly, while connecting may still take up to 70 s.
        OkHttpClient client = okHttpClient.newBuilder()
                .connectTimeout(70, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();

        // Scalars precede Gson because Retrofit uses the first converter that accepts a type, and
        // Gson accepts every type.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(serivce);
    }

}
