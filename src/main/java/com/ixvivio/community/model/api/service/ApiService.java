/*
 * Declares the Retrofit contract for every HTTP call the app makes: uploads, app and firmware
 * version checks, verification codes, registration and login, devices, observing locations,
 * threads and posts, notifications, search history, blocking, and WeChat OAuth. Each method is
 * only a declaration, and Retrofit.create turns it into a cold RxJava Observable. That Observable
 * sends the request on subscription and emits one Response, so non-2xx statuses reach the
 * subscriber as a status code rather than as an error. Relative paths resolve against the
 * instance's base URL, paths with a leading slash against the host root, and full URLs replace it.
 * Bodies wrap the payload in BaseRequest and BaseData, and most replies come back in the matching
 * BaseResponse and BaseData envelope.
 */
package com.ixvivio.community.model.api.service;

import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships;
import com.ixvivio.community.model.api.entity.BaseRequest;
import com.ixvivio.community.model.api.entity.BaseResponse;
import com.ixvivio.community.model.api.entity.jsonapi.PostType;
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType;
import com.ixvivio.community.model.api.entity.model.AppUpdateModel;
import com.ixvivio.community.model.api.entity.model.AttachmentModel;
import com.ixvivio.community.model.api.entity.model.BannerModel;
import com.ixvivio.community.model.api.entity.model.BoolDto;
import com.ixvivio.community.model.api.entity.model.ContentModel;
import com.ixvivio.community.model.api.entity.model.DeviceBrandModel;
import com.ixvivio.community.model.api.entity.model.FollowModel;
import com.ixvivio.community.model.api.entity.model.ForgetPwdModel;
import com.ixvivio.community.model.api.entity.model.ImageModel;
import com.ixvivio.community.model.api.entity.model.LoactionModel;
import com.ixvivio.community.model.api.entity.model.LoginModel;
import com.ixvivio.community.model.api.entity.model.LoginThirdModel;
import com.ixvivio.community.model.api.entity.model.MessageModel;
import com.ixvivio.community.model.api.entity.model.NewRegisterModel;
import com.ixvivio.community.model.api.entity.model.PictureTypeModel;
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel;
import com.ixvivio.community.model.api.entity.model.RegisterModel;
import com.ixvivio.community.model.api.entity.model.RelationshipsModel;
import com.ixvivio.community.model.api.entity.model.ReportModel;
import com.ixvivio.community.model.api.entity.model.ReqDeviceModel;
import com.ixvivio.community.model.api.entity.model.ReqThreadAttribute;
import com.ixvivio.community.model.api.entity.model.ReqThreadRelationship;
import com.ixvivio.community.model.api.entity.model.ResBannerOper;
import com.ixvivio.community.model.api.entity.model.ResDeviceModel;
import com.ixvivio.community.model.api.entity.model.SearchHistoryModel;
import com.ixvivio.community.model.api.entity.model.SeeStarModel;
import com.ixvivio.community.model.api.entity.model.SendEmailCodeModel;
import com.ixvivio.community.model.api.entity.model.SendSmsCodeModel;
import com.ixvivio.community.model.api.entity.model.SetMessageModel;
import com.ixvivio.community.model.api.entity.model.SmsSendModel;
import com.ixvivio.community.model.api.entity.model.TicketModel;
import com.ixvivio.community.model.api.entity.model.TokenModel;
import com.ixvivio.community.model.api.entity.model.UserInfoModel;
import com.ixvivio.community.model.api.entity.model.UserModel;
import com.ixvivio.community.model.api.entity.model.WeChatThird;
import com.ixvivio.community.model.api.entity.model.WeChatUserInfo;
import com.ixvivio.community.model.api.entity.model.shiyan;
import com.ixvivio.community.model.api.entity.model.userInfoeditModel;
import com.ixvivio.community.model.entity.CheckPrivateEntity;
import com.ixvivio.community.model.entity.CometsDownEntity;
import com.ixvivio.community.model.entity.LogUpdateVersionEntity;
import com.ixvivio.community.util.WeChatToken;
import com.ixvivio.community.util.WeChatTicket;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * api接口请求数据模块
 */
public interface ApiService {

    /**
     * The RequestBody is sent exactly as given, bypassing the converter, so the caller picks the
     * media type. The reply is parsed straight into ImageModel with no envelope, unlike
     * postUploadAttachments on the same path.
     */
    @POST("api/attachments")
    Observable<Response<ImageModel>> uploadSingleImg(@Body RequestBody options);

    @Multipart
    @POST("api/attachments")
    Observable<Response<BaseResponse<BaseData<AttachmentModel>>>> postUploadAttachments(@Part MultipartBody.Part file, @Part("type") String tag);

    /**
     * The full URL overrides the base URL, so this version check leaves the community server. tags
     * fills X-Lang as a query parameter, not as a header. getAppUpdateZh is identical except for
     * the host.
     */
    @GET("https://api-en.vendor.example/airs/versions-latest")
    Observable<Response<AppUpdateModel>> getAppUpdate(@Query("X-Lang")String tags);

    @GET("https://api-cn.vendor.example/airs/versions-latest")
    Observable<Response<AppUpdateModel>> getAppUpdateZh(@Query("X-Lang") String tags);

    @GET("api/devices/{id}")
    Observable<Response<BaseResponse<BaseData<ResDeviceModel>>>> getDeviceById (@Path("id") String id);

    @PUT("api/devices/{id}")
    Observable<Response<BaseResponse<BaseData<ResDeviceModel>>>> updateDeviceById (@Path("id") String id, @Body BaseRequest<BaseData<ReqDeviceModel>> baseRequest);

    /**
     * This header goes only on the code-sending, registration, login, password-reset, banner,
     * device-brand and WeChat calls. Every other method sends no such marker.
     */
    @Headers({"No-Authentication: true"})
    @POST("api/mail/send")
    Observable<Response<BaseResponse<BaseData<SmsSendModel>>>> sendVerifyCodeByMail(@Body BaseRequest<BaseData<SendEmailCodeModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @POST("api/sms/send")
    Observable<Response<BaseResponse<BaseData<SmsSendModel>>>> sendVerifyCodeByMobile(@Body BaseRequest<BaseData<SendSmsCodeModel>> baseRequest);

    /**
     * NewregisterByMail and registerByMail post the same body to the same path. They differ only
     * in parsing: NewRegisterModel directly, or a TokenModel inside the envelope.
     */
    @Headers({"No-Authentication: true"})
    @POST("api/register/mail")
    Observable<Response<NewRegisterModel>> NewregisterByMail(@Body BaseRequest<BaseData<RegisterModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @POST("api/register/mail")
    Observable<Response<BaseResponse<BaseData<TokenModel>>>> registerByMail(@Body BaseRequest<BaseData<RegisterModel>> baseRequest);
    /**
     * registerByMobile, registervERByMobile, forgetPasswordByPhone and forgetPasswordByMobile all
     * post to sms/verify. The first two read back a TokenModel; the last two send a ForgetPwdModel
     * and read a UserModel.
     */
    @Headers({"No-Authentication: true"})
    @POST("api/sms/verify")
    Observable<Response<BaseResponse<BaseData<TokenModel>>>> registerByMobile(@Body BaseRequest<BaseData<RegisterModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @POST("api/login")
    Observable<Response<BaseResponse<BaseData<TokenModel>>>> login(@Body BaseRequest<BaseData<LoginModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @GET("api/oauth/wechat-login/ticket")
    Observable<Response<BaseResponse<BaseData<TicketModel>>>> loginOauthTicket();

    /**
     * loginOauthThird and loginthird send the same LoginThirdModel body to sibling paths. Only
     * this one parses a TokenModel; loginthird keeps the reply as an untyped Object.
     */
    @Headers({"No-Authentication: true"})
    @POST("api/oauth/login-register")
    Observable<Response<BaseResponse<BaseData<TokenModel>>>> loginOauthThird(@Body BaseRequest<BaseData<LoginThirdModel>> baseRequest);

    @GET("api/customer-settings")
    Observable<Response<BaseResponse<List<BaseData<PictureTypeModel>>>>> getPictureType(@Query("filter[key]") String keyword);

    /**
     * Logout posts a HashMap payload inside the envelope. Object as the type means the reply has
     * no fixed model, so callers check only the Response status.
     */
    @POST("api/logout")
    Observable<Response<Object>> userDel(@Body BaseRequest<BaseData<HashMap<String,String>>> baseRequest);

    @GET("api/register-agreement")
    Observable<Response<String>> USERPROTOCOL();

    /**
     * Parameters map in order, and null strings are left out while the four ints are always sent.
     * Example: pageNumber 2, pageLimit 20, countryFlagSize 0 and every string null except sort
     * give page[number]=2, page[limit]=20, countryFlagSize=0 and sort, with no filter or include
     * keys.
     */
    @GET("api/threads/astro")
    Observable<Response<BaseResponse<List<BaseData<ThreadType>>>>> getThreadList1(@Query("page[number]") int pageNumber, @Query("page[limit]") int pageLimit, @Query("include") String include, @Query("filter[q]") String filterq, @Query("filter[fromUserId]") String filterfromUserId, @Query("filter[userId]") String filteruserId, @Query("filter[isEssence]") String filterisEssence, @Query("filter[isApproved]") String filterisApproved, @Query("countryFlagSize") int countryFlagSize, @Query("sort") String sort);


    /**
     * The explicit application/json header accompanies the converted SeeStarModel body. The stored
     * location comes back in the same model type.
     */
    @POST("api/user-locations")
    @Headers({"Content-Type: application/json"})
    Observable<Response<BaseResponse<BaseData<SeeStarModel>>>> creatLocation(@Body BaseRequest<BaseData<SeeStarModel>> baseRequest);

    /**
     * This is a PATCH that writes a PostIsLikeModel to the post. The reply is parsed as PostType
     * without the envelope.
     */
    @PATCH("api/posts/{id}")
    Observable<Response<PostType>> getGiveLikeById(@Path("id") String id, @Body BaseRequest<BaseData<PostIsLikeModel>> baseRequest);

    /**
     * Unfollow puts both id and type in the path, whereas follow below carries its target in a
     * PostIsLikeModel body.
     */
    @DELETE("api/follow/{id}/{type}")
    Observable<Response<BaseResponse<BaseData<FollowModel>>>> getCannelFolloweById(@Path("id") String id, @Path("type") String type);

    @POST("api/follow")
    Observable<Response<BaseResponse<BaseData<FollowModel>>>> getGiveFolloweById(@Body BaseRequest<BaseData<PostIsLikeModel>> baseRequest);

    /**
     * Coordinates travel as strings, and any null argument, including sex or include, is omitted
     * from the query.
     */
    @GET("api/user-locations")
    Observable<Response<LoactionModel>> getNearList(@Query("filter[longitude]") String filterlongitude, @Query("filter[latitude]") String filterlatitude, @Query("filter[sex]") String filtersex, @Query("include") String include);

    /**
     * isFollow, pageNumber and pageSize are ints and always present, while null username or sort
     * is dropped. The result is a bare list of PostType.
     */
    @GET("api/users")
    Observable<Response<List<PostType>>> getUserSearch(@Query("filter[username]") String username,@Query("isFollow") int isFollow,@Query("page[number]") int pageNumber,@Query("page[limit]") int pageSize,@Query("sort") String time);

    /**
     * getUserInfo and getsyUserInfo request the same user path with an include value but
     * deserialize into UserModel and shiyan respectively.
     */
    @GET("api/users/{id}")
    Observable<Response<BaseResponse<BaseData<UserModel>>>> getUserInfo(@Path("id") String keyword, @Query("include") String field);

    /**
     * pageSize fills filter[limit], not page[limit], so it caps the count without paging.
     */
    @GET("api/attachment-banners")
    @Headers({"No-Authentication: true"})
    Observable<Response<BaseResponse<List<BaseData<BannerModel>>>>> getBannerList(@Query("filter[limit]") int pageSize);

    /**
     * The full URL sends this to a separate host. position and mode are ints and always included,
     * while null product or lang is dropped. Here the envelope holds one BaseData wrapping a list,
     * unlike getBannerList, where the list holds BaseData items.
     */
    @GET("https://api.vendor.example/opercenter/v1/advert-app/on-list")
    @Headers({"Content-Type: application/json"})
    Observable<Response<BaseResponse<BaseData<List<ResBannerOper>>>>> getBannerOperList(@Query("product") String product, @Query("position") int position,@Query("lang") String lang, @Query("mode") int mode);

    /**
     * field is the settings type substituted into the path. setMessage posts a SetMessageModel
     * back to the collection path.
     */
    @GET("api/user-settings/{type}")
    Observable<Response<BaseResponse<List<BaseData<SetMessageModel>>>>> getSetMessage(@Path("type") String field);

    @POST("api/user-settings")
    Observable<Response<BaseResponse<BaseData<SetMessageModel>>>> setMessage(@Body BaseRequest<BaseData<SetMessageModel>> field);

    @GET("api/notification")
    Observable<Response<BaseResponse<List<BaseData<MessageModel>>>>> getMessage(@Query("filter[type]") String tag, @Query("page[number]") int pageNum,@Query("page[limit]") int pageSize);

    @GET("api/users/{id}")
    Observable<Response<BaseResponse<BaseData<shiyan>>>> getsyUserInfo(@Path("id") String id, @Query("include") String include);

    /**
     * The PATCH uploads UserInfoModel attributes and reads the result as userInfoeditModel.
     */
    @PATCH("api/users/{id}")
    @Headers({"Content-Type: application/json"})
    Observable<Response<BaseResponse<BaseData<userInfoeditModel>>>> createuUserInfo(@Path("id") String id , @Body BaseRequest<BaseData<UserInfoModel>> baseRequest);

    /**
     * The avatar and cover uploads take a prebuilt RequestBody, so the caller chooses the media
     * type. Both return ImageModel without the envelope.
     */
    @POST("api/users/{id}/avatar")
    Observable<Response<ImageModel>> uploadUserHeader(@Path("id") String id, @Body RequestBody file);

    @POST("api/users/{id}/cover")
    Observable<Response<ImageModel>> uploadUserHeaderbg(@Path("id") String userID, @Body RequestBody file);

    @DELETE("api/seestars/{id}")
    Observable<Response<Object>> deleteSeeStarLocationById (@Path("id") String id);

    /**
     * registervERByEMAIL and registerVerifyEmailV3 are identical declarations on mail-code/verify.
     */
    @Headers({"No-Authentication: true"})
    @POST("api/mail-code/verify")
    Observable<Response<BaseResponse<BaseData<TokenModel>>>> registervERByEMAIL(@Body BaseRequest<BaseData<RegisterModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @POST("api/sms/verify")
    Observable<Response<BaseResponse<BaseData<TokenModel>>>> registervERByMobile(@Body BaseRequest<BaseData<RegisterModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @POST("api/sms/verify")
    Observable<Response<BaseResponse<BaseData<UserModel>>>> forgetPasswordByPhone(@Body BaseRequest<BaseData<ForgetPwdModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @POST("api/sms/verify")
    Observable<Response<BaseResponse<BaseData<UserModel>>>> forgetPasswordByMobile(@Body BaseRequest<BaseData<ForgetPwdModel>> baseRequest);

    /**
     * The email reset uses its own path rather than a verify endpoint, but it shares the
     * ForgetPwdModel body and UserModel reply with the SMS variants.
     */
    @Headers({"No-Authentication: true"})
    @POST("api/mail/reset")
    Observable<Response<BaseResponse<BaseData<UserModel>>>> forgetPasswordByEmail(@Body BaseRequest<BaseData<ForgetPwdModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @POST("api/oauth/login-register/verify")
    Observable<Response<Object>> loginthird(@Body BaseRequest<BaseData<LoginThirdModel>> baseRequest);

    /**
     * There is no id, so the DELETE targets the user-locations collection path itself. The form
     * Content-Type header goes out even though no body is sent.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @DELETE("api/user-locations")
    Observable<Response<Object>> deleteLocation();

    /**
     * The thread payload is a BaseDataWithRelationships typed by ReqThreadAttribute and
     * ReqThreadRelationship, and the reply is untyped.
     */
    @POST("api/threads/astro")
    Observable<Response<Object>> postCreateThread(@Body BaseRequest<BaseDataWithRelationships<ReqThreadAttribute,ReqThreadRelationship>> baseRequest);

    /**
     * pageNumber and pageLimit are always sent, and a null sort is dropped.
     */
    @GET("api/search-history")
    Observable<Response<BaseResponse<List<BaseData<SearchHistoryModel>>>>> getHistory(@Query("sort") String sort, @Query("page[number]") int pageNumber,@Query("page[limit]") int pageLimit);

    @DELETE("api/search-history/{id}")
    Observable<Response<Object>> deleteSearchById (@Path("id") String id);

    /**
     * No id is passed, so the DELETE goes to the collection path rather than to one entry.
     */
    @DELETE("api/search-history")
    Observable<Response<Object>> deleteSearchAllById ();

    @GET("api/devices/selection")
    @Headers({"No-Authentication: true"})
    Observable<Response<BaseResponse<List<BaseData<DeviceBrandModel>>>>> getDeviceBrand(@Query("filter[category]") String filterCategory);

    @POST("api/devices")
    Observable<Response<BaseResponse<BaseData<ResDeviceModel>>>> createDevice(@Body BaseRequest<BaseData<ReqDeviceModel>> baseRequest);

    /**
     * All three are strings, so each null one is omitted. Passing only userId yields
     * filter[userId] alone.
     */
    @GET("api/devices")
    Observable<Response<BaseResponse<List<BaseData<ResDeviceModel>>>>> getDeviceList(@Query("filter[userId]") String userId ,@Query("filter[name]") String name,@Query("sort") String sort);

    /**
     * isPublic is a String, not a boolean, so null removes that filter instead of meaning false.
     */
    @GET("api/seestars")
    Observable<Response<BaseResponse<List<BaseData<SeeStarModel>>>>> getSeeStarLocationList(@Query("filter[name]") String name, @Query("filter[isPublic]") String isPublic, @Query("filter[userId]") String uid, @Query("sort") String sort);

    @POST("api/seestars")
    Observable<Response<BaseResponse<BaseData<SeeStarModel>>>> createSeeStarLocation(@Body BaseRequest<BaseData<SeeStarModel>> baseRequest);

    @PUT("api/seestars/{id}")
    Observable<Response<BaseResponse<BaseData<SeeStarModel>>>> updateSeeStarLocation(@Path("id") String id, @Body BaseRequest<BaseData<SeeStarModel>> baseRequest);

    @POST("api/reports")
    Observable<Response<BaseResponse<BaseData<ReportModel>>>> createuReport(@Body BaseRequest<BaseData<ReportModel>> baseRequest);

    /**
     * DetaleDeviceById uses the relative api/devices path. deleteDeviceAll and deleteDeviceById
     * use leading-slash v2 paths, which drop any path segment in the base URL.
     */
    @DELETE("api/devices/{id}")
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    Observable<Response<Object>> DetaleDeviceById (@Path("id") String id);

    @DELETE("/api/v2/devices/user")
    Observable<Response<Object>> deleteDeviceAll (@Query("isUsed") String isUsed);

    @DELETE("/api/v2/devices/{id}")
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    Observable<Response<Object>> deleteDeviceById (@Path("id") String id);

    /**
     * This uses the same GET path as getThreadList1 but parses a list of ResDeviceModel. The
     * arguments named name and sort fill filter[userId] and filter[isApproved].
     */
    @GET("api/threads/astro")
    Observable<Response<BaseResponse<List<BaseData<ResDeviceModel>>>>> getFBList(@Query("include") String include ,@Query("filter[userId]") String name,@Query("filter[isApproved]") String sort);

    /**
     * Creates a post from ContentModel plus RelationshipsModel and reads back PostType without the
     * envelope.
     */
    @POST("api/posts")
    Observable<Response<PostType>> getCreatePostList(@Body BaseRequest<BaseDataWithRelationships<ContentModel,RelationshipsModel>> baseRequest);

    /**
     * BaseResponse has no type argument here, so nothing tells the converter what its data holds.
     * The leading slash puts the path at the host root.
     */
    @GET("/issue-notifications")
    Observable<Response<BaseResponse>> getFeedBackUnRead(@Query("status") int status);

    @DELETE("/api/dialog/{id}")
    Observable<Response<Object>> deleteDialogMsg(@Path("id") String id);

    /**
     * There are no parameters, and CometsDownEntity sits directly in the envelope without a
     * BaseData layer.
     */
    @GET("/api/v1/comets/file")
    Observable<Response<BaseResponse<CometsDownEntity>>> getCometsFile();

    /**
     * getCannelPBById, getpINGbI and shieldSomebody all use the deny path. getpINGbI posts no body
     * and expects a UserModel, while shieldSomebody posts a HashMap and accepts any reply.
     */
    @DELETE("api/users/{id}/deny")
    Observable<Response<BaseResponse<BaseData<FollowModel>>>> getCannelPBById(@Path("id") String id,@Query("type") String tag);

    @POST("api/users/{id}/deny")
    Observable<Response<BaseResponse<BaseData<UserModel>>>> getpINGbI(@Path("id") String id);

    //屏蔽某人
    @POST("api/users/{id}/deny")
    Observable<Response<Object>> shieldSomebody(@Path("id") String id, @Body BaseRequest<BaseData<HashMap<String, String>>> mapBaseRequest);

    //屏蔽感言
    @POST("/api/threads/{id}/deny")
    Observable<Response<Object>> shieldSomeThread(@Path("id") String id);

    //删除感言
    @PATCH("api/threads/{id}")
    Observable<Response<Object>> deleteThread(@Path("id") String id ,@Body BaseRequest<BaseData<HashMap<String,Boolean>>> mapBaseRequest);

    /**
     * location is a single string, and the answer comes back as BoolDto outside the envelope.
     */
    @GET("api/stargazingspots/check")
    Observable<Response<BoolDto>> pointCanCreate(@Query("location") String location);

    /**
     * Both values ride in the query of a DELETE. type is an int, so it is always sent.
     */
    @DELETE("api/stargazingspots/userlink")
    Observable<Response<BoolDto>> pointDelete(@Query("stargazing_spots_id") String pointId,@Query("type") int type);

    //私信
    @GET("/api/dialog/check")
    Observable<Response<BaseResponse<CheckPrivateEntity>>> checkSendPrivate(@Query("recipient_userid") String userid);

    /**
     * Plain maps are used on both sides, so neither the request fields nor the reply are bound to
     * a model.
     */
    @POST("api/v3/devices")
    Observable<Response<BaseResponse<List<Map<String,Object>>>>> saveMyDevices(@Body BaseRequest<BaseData<Map<String,Object>>> mapBaseRequest);

    /**
     * These four calls go by full URL to WeChat's public API, outside the community envelope, each
     * parsed into its own model. The parameter named asecret fills secret.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    @Headers({"No-Authentication: true"})
    Observable<Response<WeChatThird>> access_token(@Query("appid") String appid, @Query("secret") String asecret,@Query("code") String code,@Query("grant_type") String type);
    /**
     * The access_token and openid strings are sent as query values.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    @Headers({"No-Authentication: true"})
    Observable<Response<WeChatUserInfo>> userinfo(@Query("access_token") String access_token,@Query("openid") String openid);

    @GET("https://api.weixin.qq.com/cgi-bin/ticket/getticket")
    @Headers({"No-Authentication: true"})
    Observable<Response<WeChatTicket>> getticket(@Query("access_token") String access_token,@Query("type") String type);

    /**
     * The parameter named acreat fills secret. getticket above takes an access_token string plus a
     * type.
     */
    @GET("https://api.weixin.qq.com/cgi-bin/token")
    @Headers({"No-Authentication: true"})
    Observable<Response<WeChatToken>> token(@Query("grant_type") String grant_type,@Query("appid") String appid,@Query("secret") String acreat);

    /**
     * This uses sms-code/verify, not the sms/verify path of registervERByMobile, though both send
     * RegisterModel and read TokenModel.
     */
    @Headers({"No-Authentication: true"})
    @POST("api/sms-code/verify")
    Observable<Response<BaseResponse<BaseData<TokenModel>>>> registerVerifyMobileV3(@Body BaseRequest<BaseData<RegisterModel>> baseRequest);

    @Headers({"No-Authentication: true"})
    @POST("api/mail-code/verify")
    Observable<Response<BaseResponse<BaseData<TokenModel>>>> registerVerifyEmailV3(@Body BaseRequest<BaseData<RegisterModel>> baseRequest);



    /**
     * The full URL has no path, and the reply is kept as a raw String.
     */
    @GET("https://api-bt.vendor.example/")
    @Headers({"No-Authentication: true"})
    Observable<Response<String>> getTestWeb();

    /**
     * The leading slash resolves against the host root, and LogUpdateVersionEntity sits directly
     * in the envelope.
     */
    @GET("/api/v1/airplus/bt-version-latest")
    Observable<Response<BaseResponse<LogUpdateVersionEntity>>> getLogUpdateVersionUrl();
}
