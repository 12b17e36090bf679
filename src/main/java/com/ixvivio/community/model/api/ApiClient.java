/*
 * Builds Retrofit service proxies for several backends and hands them out as one instance per base
 * URL. Each constructor replaces the static base OkHttpClient and derives two clients from it: one
 * for the scalar and Gson ApiService, and one for the JSON:API services decoded by a Moshi
 * instance that is also kept in a static field. createJsonApiService fills jsonApiServiceCor as a
 * side effect, so an instance's two JSON:API services share one client and one Moshi. Because
 * those fields are static, the last instance constructed decides what getMoshi returns on every
 * instance.
 */
package com.ixvivio.community.model.api;

import com.squareup.moshi.Moshi;
import com.ixvivio.community.model.api.configuration.ApiConst;
import com.ixvivio.community.model.api.configuration.JWTAuthenticator;
import com.ixvivio.community.model.api.configuration.JWTInterceptor;
import com.ixvivio.community.model.api.entity.jsonapi.AttachmentType;
import com.ixvivio.community.model.api.entity.jsonapi.CategoriesType;
import com.ixvivio.community.model.api.entity.jsonapi.CommentType;
import com.ixvivio.community.model.api.entity.jsonapi.CountryType;
import com.ixvivio.community.model.api.entity.jsonapi.CustomerSettingsType;
import com.ixvivio.community.model.api.entity.jsonapi.DeviceType;
import com.ixvivio.community.model.api.entity.jsonapi.DialogMessageType;
import com.ixvivio.community.model.api.entity.jsonapi.DialogType;
import com.ixvivio.community.model.api.entity.jsonapi.ExportType;
import com.ixvivio.community.model.api.entity.jsonapi.FaceBookType;
import com.ixvivio.community.model.api.entity.jsonapi.FirstPostType;
import com.ixvivio.community.model.api.entity.jsonapi.GroupsType;
import com.ixvivio.community.model.api.entity.jsonapi.LocationType;
import com.ixvivio.community.model.api.entity.jsonapi.LocationsType;
import com.ixvivio.community.model.api.entity.jsonapi.NoticitionType;
import com.ixvivio.community.model.api.entity.jsonapi.NotificationCountType;
import com.ixvivio.community.model.api.entity.jsonapi.NotificationNewest;
import com.ixvivio.community.model.api.entity.jsonapi.PostAstrometryType;
import com.ixvivio.community.model.api.entity.jsonapi.PostType;
import com.ixvivio.community.model.api.entity.jsonapi.ReplyCommentType;
import com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType;
import com.ixvivio.community.model.api.entity.jsonapi.SeeStarType;
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType;
import com.ixvivio.community.model.api.entity.jsonapi.ThreadAstroType;
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType;
import com.ixvivio.community.model.api.entity.jsonapi.TransType;
import com.ixvivio.community.model.api.entity.jsonapi.UnknownType;
import com.ixvivio.community.model.api.entity.jsonapi.UserDeviceType;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.model.api.entity.jsonapi.WantAndWentType;
import com.ixvivio.community.model.api.entity.jsonapi.WechatType;
import com.ixvivio.community.model.api.service.ApiService;
import com.ixvivio.community.model.api.service.JsonApiService;
import com.ixvivio.community.model.api.service.JsonCorService;

import java.util.concurrent.TimeUnit;

import moe.banana.jsonapi2.JsonApiConverterFactory;
import moe.banana.jsonapi2.ResourceAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    private static OkHttpClient okHttpClient;
    private static Moshi moshi;
    private ApiService apiService;
    private JsonApiService jsonApiService;
    private JsonCorService jsonApiServiceCor;

    private static final String TAG = "ApiClient";


    private ApiClient() {
        okHttpClient = new OkHttpClient();
        apiService = createApiService(ApiConst.BASE_URL, ApiService.class);

        jsonApiService = createJsonApiService(ApiConst.BASE_URL, JsonApiService.class);
    }
    /**
     * Both constructors must assign okHttpClient before the create calls, since createApiService
     * is static and reads it. Clients of one instance share that base client's connection pool,
     * while other instances get their own.
     */
    private ApiClient(String BASE_URL) {
        okHttpClient = new OkHttpClient();
        apiService = createApiService(BASE_URL, ApiService.class);

        jsonApiService = createJsonApiService(BASE_URL, JsonApiService.class);

    }

    /**
     * All four fields initialise together when the holder class is first used, so the first call
     * to either getInstance overload builds all four clients in declaration order.
     */
    private static class SingletonHolder {
        static ApiClient INSTANCE = new ApiClient();
        static ApiClient INSTANCEBTZWO = new ApiClient(ApiConst.API_ZWOBT);
        static ApiClient INSTANCEAPIADMIN = new ApiClient(ApiConst.API_ADMIN);
        static ApiClient INSTANCEAPIASTRO = new ApiClient(ApiConst.API_DRABENIX);

    }

    /**
     * Matches exact strings: API_ZWOBT and API_DRABENIX get their own instances, and any other
     * value, BASE_URL included, gets INSTANCEAPIADMIN. A null url throws NullPointerException at
     * the first check.
     */
    public static ApiClient getInstance(String url) {
        if (url.equals(ApiConst.API_ZWOBT)) {
            return SingletonHolder.INSTANCEBTZWO;

        } else if (ApiConst.API_DRABENIX.equals(url)) {
            return SingletonHolder.INSTANCEAPIASTRO;

        } else {
            return SingletonHolder.INSTANCEAPIADMIN;
        }
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Returns the static Moshi from the latest createJsonApiService run, which may belong to
     * another instance. Every run registers the same resource types.
     */
    public Moshi getMoshi() {
        return moshi;
    }

    public JsonApiService getJsonApiService() {
        return jsonApiService;
    }

    /**
     * Built without the RxJava adapter, so its methods can only use Retrofit's built-in return
     * types.
     */
    public JsonCorService getJsonCorService() {
        return jsonApiServiceCor;
    }

    /**
     * 创建
     */
    private static <T> T createApiService(String baseUrl, Class<T> serivce) {

        // newBuilder keeps the base client's pool and dispatcher and adds 70 s connect, 60 s write
        // and 120 s read timeouts, connection retry, and a fresh JWT interceptor and authenticator
        // for each service.
        OkHttpClient client = okHttpClient.newBuilder()
                .connectTimeout(70, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new JWTInterceptor())
                .authenticator(new JWTAuthenticator())
                .build();

        // Retrofit uses the first converter that accepts a type. Scalars come first because Gson
        // accepts every type and would otherwise claim String and primitive bodies.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(serivce);
    }

    private <T> T createJsonApiService(String baseUrl, Class<T> serivce) {
        // Only the connect timeout is set, to 45 s; read and write keep OkHttp's 10 s defaults.
        OkHttpClient client = okHttpClient.newBuilder().connectTimeout(45, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new JWTInterceptor())
                .authenticator(new JWTAuthenticator())
                .build();

        // Registration is what maps a JSON:API resource type onto a Java class, so a new resource
        // class needs its own add call here.
        ResourceAdapterFactory factory = ResourceAdapterFactory.builder()
                .add(TransType.class)
                .add(CustomerSettingsType.class)
                .add(CountryType.class)
                .add(LocationsType.class)
                .add(LocationType.class)
                .add(AttachmentType.class)
                .add(CategoriesType.class)
                .add(PostType.class)
                .add(ThreadAstroType.class)
                .add(WantAndWentType.class)
                .add(StargazingSpotsType.class)
                .add(ThreadType.class)
                .add(UnknownType.class)
                .add(UserType.class)
                .add(WechatType.class)
                .add(FaceBookType.class)
                .add(DeviceType.class)
                .add(SeeStarType.class)
                .add(GroupsType.class)
                .add(CommentType.class)
                .add(ReplyCommentType.class)
                .add(FirstPostType.class)
                .add(UserDeviceType.class)
                .add(DialogType.class)
                .add(DialogMessageType.class)
                .add(ExportType.class)
                .add(NotificationNewest.class)
                .add(NotificationCountType.class)
                .add(SearchHistoryType.class)
                .add(NoticitionType.class)
                .add(PostAstrometryType.class)
                .build();

        moshi = new Moshi.Builder().add(factory).build();
        // Uses the same client and Moshi as the returned service but no call adapter. It is stored
        // in an instance field instead of returned, so this method cannot be static.
        jsonApiServiceCor = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .client(client)
                .build()
                .create(JsonCorService.class);
        // Only this service gets the RxJava2 adapter. With no scalar or Gson converter, its bodies
        // go through the JSON:API converter apart from Retrofit's built-in types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(serivce);
    }

}
