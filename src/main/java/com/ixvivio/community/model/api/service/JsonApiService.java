/*
 * Declares the Retrofit endpoints for a JSON:API style backend. They cover stargazing spots and
 * their map locations, user locations and follows, dialogs and chat messages, notifications,
 * search history, settings, translation, devices, countries, categories, and threads and posts
 * with their likes, comments and replies. Each method maps its arguments onto a path segment,
 * filter/page/sort/include query keys, or a request body, and returns a reactive stream that
 * yields the whole Retrofit Response, so callers check the HTTP status themselves. Many endpoints
 * are overloaded with different filter sets, so the overload a caller picks decides which query
 * keys reach the server.
 */
package com.ixvivio.community.model.api.service;

import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.BaseRequest;
import com.ixvivio.community.model.api.entity.jsonapi.CategoriesType;
import com.ixvivio.community.model.api.entity.jsonapi.CommentType;
import com.ixvivio.community.model.api.entity.jsonapi.CountryType;
import com.ixvivio.community.model.api.entity.jsonapi.CustomerSettingsType;
import com.ixvivio.community.model.api.entity.jsonapi.DeviceType;
import com.ixvivio.community.model.api.entity.jsonapi.DialogMessageType;
import com.ixvivio.community.model.api.entity.jsonapi.DialogType;
import com.ixvivio.community.model.api.entity.jsonapi.ExportType;
import com.ixvivio.community.model.api.entity.jsonapi.FllowType;
import com.ixvivio.community.model.api.entity.jsonapi.LocationType;
import com.ixvivio.community.model.api.entity.jsonapi.LocationsType;
import com.ixvivio.community.model.api.entity.jsonapi.NoticitionType;
import com.ixvivio.community.model.api.entity.jsonapi.NotificationNewest;
import com.ixvivio.community.model.api.entity.jsonapi.PostAstrometryType;
import com.ixvivio.community.model.api.entity.jsonapi.PostType;
import com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType;
import com.ixvivio.community.model.api.entity.jsonapi.SeeStarType;
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType;
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType;
import com.ixvivio.community.model.api.entity.jsonapi.TransType;
import com.ixvivio.community.model.api.entity.jsonapi.UserDeviceType;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.model.api.entity.jsonapi.WantAndWentType;
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import moe.banana.jsonapi2.ArrayDocument;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds an implementation of this interface at runtime. Every result is wrapped in
 * Response, so a non-2xx reply arrives as an emitted Response with an error body rather than as
 * onError; onError is left for network or conversion failures. Same-named overloads are separate
 * endpoints to Retrofit, so adding or removing a parameter changes which method existing callers
 * bind to.
 */
public interface JsonApiService {

    @GET("api/seestars")
    Observable<Response<List<SeeStarType>>> getImageList(
            @Query("filter[lowerLeftLngLat]") String lowerLeftLngLat,
            @Query("filter[upperRightLngLat]") String upperRightLngLat,
            @Query("include") String include
    );

    /**
     * The leading slash makes this path absolute from the host root and discards any path in the
     * base URL. With a base URL whose path is /app/, this requests /api/v3/seestars while
     * getImageList requests /app/api/seestars.
     */
    @GET("/api/v3/seestars")
    Observable<Response<List<SeeStarType>>> getImageList2(
            @Query("filter[lowerLeftLngLat]") String lowerLeftLngLat,
            @Query("filter[upperRightLngLat]") String upperRightLngLat,
            @Query("filter[level]") String level
    );

    //监测点列表
    @GET("api/stargazingspots/mine")
    Observable<Response<ArrayDocument<StargazingSpotsType>>> getMarkPointMine(
            @Query("type") int type,
            @Query("user_id") String user_id,
            @Query("my_location") String my_location,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit
    );

    //搜素监测点
    @GET("api/stargazingspots/search")
    Observable<Response<ArrayDocument<StargazingSpotsType>>> getMarkPointSearch(
            @Query("filter[lowerLeftLngLat]") String lowerLeftLngLat,
            @Query("filter[upperRightLngLat]") String upperRightLngLat,
            @Query("filter[keywords]") String keywords,
            @Query("filter[location]") String location,
            @Query("filter[radius]") String radius,
            @Query("filter[myLocation]") String myLocation,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit
    );

    //搜素监测点ids
    @GET("api/stargazingspots/search")
    Observable<Response<ArrayDocument<StargazingSpotsType>>> getMarkPointSearchIds(
            @Query("filter[ids]") String id
    );

    //搜素监测点ids
    @GET("api/stargazingspots/search")
    Observable<Response<ArrayDocument<StargazingSpotsType>>> getMarkPointSearchIds(
            @Query("filter[ids]") String id,
            @Query("filter[myLocation]") String my_location
    );


    //监测点位置
    @GET("api/stargazingspots/location")
    Observable<Response<ArrayDocument<LocationType>>> getMarkLocationAlways();


    /**
     * Same URL as the no-argument overload above, plus a limit key. Because limit is a primitive
     * int it is always sent, so a caller wanting the server default must use the no-argument
     * overload.
     */
    @GET("api/stargazingspots/location")
    Observable<Response<ArrayDocument<LocationType>>> getMarkLocationAlways(
            @Query("limit") int limit
    );


    /**
     * The id fills the {id} segment and Retrofit percent-encodes it, so a value containing a slash
     * stays inside one segment; a null id makes Retrofit throw before sending. A null myLocation
     * omits that key, which makes this call send the same query as the one-argument overload
     * below.
     */
    @GET("api/stargazingspots/{id}")
    Observable<Response<List<StargazingSpotsType>>> getMarkPointDetail(
            @Path("id") String id,
            @Query("myLocation") String my_location
    );

    /**
     * Sends no myLocation key at all, only the id in the path.
     */
    @GET("api/stargazingspots/{id}")
    Observable<Response<List<StargazingSpotsType>>> getMarkPointDetail(
            @Path("id") String id
    );

    //获取地图上的监测点的列表
    @GET("api/stargazingspots")
    Observable<Response<ArrayDocument<StargazingSpotsType>>> getMarkPointMap(
            @Query("filter[lowerLeftLngLat]") String lowerLeftLngLat,
            @Query("filter[upperRightLngLat]") String upperRightLngLat
    );


    /**
     * The body is sent exactly as the caller built it, so the caller owns both the JSON payload
     * and its media type; the reply is parsed as a list of spots.
     */
    @POST("api/stargazingspots")
    Observable<Response<List<StargazingSpotsType>>> starSpotCreate(
            @Body RequestBody starSpotCreateRequest
    );


    /**
     * Shares its name with the POST overload below, but this one is a GET that lists user
     * locations with include, type, user, paging and sort keys. Page and limit are primitives and
     * always present, while each String key vanishes when null.
     */
    @GET("api/user-locations")
    Observable<Response<List<FllowType>>> createLocation(
            @Query("include") String include,
            @Query("filter[type]") String type,
            @Query("filter[user_id]") String user_id,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("sort") String sort
    );


    //创建位置
    @POST("api/user-locations")
    Observable<Response<List<SeeStarType>>> createLocation(
            @Body RequestBody createLocationRequest
    );

    //关注列表
    @GET("api/follow")
    Observable<Response<List<FllowType>>> getFollowList(
            @Query("include") String include,
            @Query("filter[type]") String type,
            @Query("filter[user_id]") String user_id,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("sort") String sort
    );


    //Near by list
    @GET("api/user-locations")
    Observable<Response<List<LocationsType>>> getNearList(
            @Query("filter[longitude]") String longitude,
            @Query("filter[latitude]") String latitude,
            @Query("filter[sex]") String sex,
            @Query("include") String include
    );


    /**
     * Pages through dialogs. The include value names related resources to side-load, and sort is
     * passed through as given, so its syntax is up to the caller.
     */
    @GET("api/dialog")
    Observable<Response<List<DialogType>>> getListDialohMsg(
            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("include") String include,
            @Query("sort") String sort
    );

    /**
     * Creates a dialog from a body serialized entirely by the caller; the reply is parsed as
     * dialog resources.
     */
    @POST("api/dialog")
    Observable<Response<List<DialogType>>> createDialohMsg(
            @Body RequestBody starSpotCreateRequest
    );

    /**
     * Messages are scoped by filter[dialog_id]. A null dialog_id drops that key, so the request
     * then carries no dialog filter at all while paging is still sent.
     */
    @GET("api/dialog/message")
    Observable<Response<List<DialogMessageType>>> getChatMsg(
            @Query("filter[dialog_id]") String dialog_id,
            @Query("include") String include,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("sort") String sort
    );

    /**
     * Posts a caller-built body to the mail export endpoint and parses the reply as export
     * resources.
     */
    @POST("api/mail/export")
    Observable<Response<List<ExportType>>> emailExport(@Body RequestBody starSpotCreateRequest);


    /**
     * Notifications filtered by type and paged; unlike most list calls here it sends no include or
     * sort.
     */
    @GET("api/notification")
    Observable<Response<List<NoticitionType>>> getMessage(
            @Query("filter[type]") String type,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit
    );

    /**
     * Takes a single type filter, and the reply is parsed as a list of NotificationNewest
     * resources.
     */
    @GET("api/notification-newest")
    Observable<Response<List<NotificationNewest>>> getNotificationNewest(@Query("filter[type]") String type);

    /**
     * History paged by the two int arguments, which are always sent, and ordered by a
     * caller-supplied sort string.
     */
    @GET("api/search-history")
    Observable<Response<List<SearchHistoryType>>> getHistory(
            @Query("sort") String sort,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit
    );

    /**
     * The argument is named sortKey but it fills filter[key], not sort.
     */
    @GET("api/customer-settings")
    Observable<Response<List<CustomerSettingsType>>> getLanguages(@Query("filter[key]") String sortKey);


    /**
     * Translation request whose body, including its media type, is built by the caller.
     */
    @POST("api/tmt/text-translates")
    Observable<Response<List<TransType>>> txtTrans(@Body RequestBody transReqeust);


    /**
     * Posts a collect request for a spot. Since the body is a RequestBody, any map-like payload
     * must already be serialized by the caller.
     */
    @POST("api/stargazingspots/collect")
    Observable<Response<List<WantAndWentType>>> postMarkWantToGo(
            @Body RequestBody map
    );

    //查询设备列表
    @GET("api/v2/devices")
    Observable<Response<List<DeviceType>>> getDeviceListSearch(
            @Query("filter[name]") String keywords,
            @Query("sort") String sorting
    );


    /**
     * One of several overloads on threads/astro. This one filters by level, centre id and liked
     * limit, and always sends countryFlagSize because it is an int. Example: page 1, size 20 and
     * every String null yields only page[number]=1, page[limit]=20 and countryFlagSize.
     */
    @GET("api/threads/astro")
    Observable<Response<List<ThreadType>>> getDayMapThreadList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[seestarLevel]") String seestarLevel,
            @Query("filter[seestarCenterId]") String seestarCenterId,
            @Query("filter[likedLimit]") String likedLimit,
            @Query("countryFlagSize") int countryFlagSize,
            @Query("sort") String sort
    );


    /**
     * Shares its name with the overload above but sends search, user, essence and combine filters,
     * and no countryFlagSize. Java picks it by argument count, 11 here versus 8 above. The follow
     * argument fills filter[fromUserId].
     */
    @GET("api/threads/astro")
    Observable<Response<List<ThreadType>>> getDayMapThreadList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[q]") String keyword,
            @Query("filter[fromUserId]") String follow,
            @Query("filter[userId]") String userId,
            @Query("filter[isEssence]") String isEssence,
            @Query("filter[seestar]") String seestar,
            @Query("filter[combineSeestar]") String combineSeestar,
            @Query("filter[firstCombineThreadId]") String firstCombineThreadId,
            @Query("sort") String sort

    );

    /**
     * stopViewCount is a boxed Integer, so null leaves the key out entirely, while any number,
     * including 0, is sent.
     */
    @GET("api/threads/{id}/astro")
    Observable<Response<List<ThreadType>>> getThreadDetail(
            @Path("id") String id,
            @Query("include") String include,
            @Query("stopViewCount") Integer stopViewCount
    );


    /**
     * hasChildren is a String, so the caller chooses its textual form, and null omits it.
     */
    @GET("api/categories")
    Observable<Response<List<CategoriesType>>> getCategories(
            @Query("hasChildren") String hasChildren
    );

    /**
     * All three arguments are Strings; each null one is omitted independently.
     */
    @GET("api/countries")
    Observable<Response<List<CountryType>>> getCountries(
            @Query("hasFlag") String hasFlag,
            @Query("flagSize") String flagSize,
            @Query("sort") String sort
    );

    //获取帖子图片上的天象信息
    @GET("api/posts/{id}/astrometry")
    Observable<Response<List<PostAstrometryType>>> getThreadAstrometry(
            @Path("id") String id
    );


    /**
     * Lists the posts of one thread. Page and size always go out, while the thread and isComment
     * filters are sent only when non-null.
     */
    @GET("api/posts")
    Observable<Response<List<PostType>>> getPostNEWList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[thread]") String thread,
            @Query("filter[isComment]") String isComment,
            @Query("sort") String sort
    );

    /**
     * isFollow is a String here but an int in getUserSearch, so this overload can omit it with
     * null, whereas getUserSearch always sends it. isSaveSearch is an int and is sent on both.
     */
    @GET("api/users")
    Observable<Response<List<UserType>>> getUser(
            @Query("filter[username]") String username,
            @Query("isFollow") String isFollow,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("isSaveSearch") int isSaveSearch
    );

    /**
     * Like getUser but adds sort. Its int isFollow and isSaveSearch are always present in the
     * query.
     */
    @GET("api/users")
    Observable<Response<List<UserType>>> getUserSearch(
            @Query("filter[username]") String username,
            @Query("isFollow") int isFollow,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("isSaveSearch") int isSaveSearch,
            @Query("sort") String sort
    );


    /**
     * Fetches one user by path id, with related resources named in include; a null id makes
     * Retrofit throw before any request.
     */
    @GET("api/users/{id}")
    Observable<Response<List<UserType>>> getUserInfo(@Path("id") String id, @Query("include") String include);

    /**
     * The only Single in this interface: it emits exactly one Response or one error, then
     * completes. Unlike getFollowList it has no user_id filter.
     */
    @GET("api/follow")
    Single<Response<List<FllowType>>> getUserFollow(
            @Query("include") String include,
            @Query("filter[type]") String type,
            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("sort") String sort
    );

    /**
     * Lists the users who liked a post, paged by page and limit.
     */
    @GET("api/posts/{id}/likes")
    Observable<Response<List<UserType>>> getDetailLikes(
                                                        @Path("id") String id,
                                                        @Query("page[number]") int page,
                                                        @Query("page[limit]") int limit
    );

    /**
     * Same URL as the other threads/astro calls, but the reply is parsed as an ArrayDocument
     * rather than a bare List. It also adds a creation-time window through createdAtBegin and
     * createdAtEnd, whose format is passed through unchanged.
     */
    @GET("api/threads/astro")
    Observable<Response<ArrayDocument<ThreadType>>> getdayThreadList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[q]") String keyword,
            @Query("filter[fromUserId]") String fromUserId,
            @Query("filter[userId]") String userId,
            @Query("filter[isEssence]") String isEssence,
            @Query("filter[createdAtBegin]") String createdAtBegin,
            @Query("filter[createdAtEnd]") String createdAtEnd,
            @Query("filter[likedLimit]") String likedLimit,
            @Query("countryFlagSize") int countryFlagSize,
            @Query("sort") String sort
    );


    /**
     * Adds filter[isApproved] as a String, so null omits it.
     */
    @GET("api/threads/astro")
    Observable<Response<List<ThreadType>>> getThreadList1(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[q]") String keyword,
            @Query("filter[fromUserId]") String fromUser,
            @Query("filter[userId]") String userId,
            @Query("filter[isEssence]") String isEssence,
            @Query("filter[isApproved]") String isApproved,
            @Query("countryFlagSize") int countryFlagSize,
            @Query("sort") String sort
    );


    /**
     * Threads from the likes endpoint, filtered by filter[user_id] with an underscore, unlike the
     * camelCase userId filters on threads/astro.
     */
    @GET("api/threads/likes")
    Observable<Response<List<ThreadType>>> getThreadAuditListLikes(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[user_id]") String userId
    );

    /**
     * Same keys as getThreadList1, but isApproved is a boxed Integer: null omits it, and a value
     * such as 0 is sent as "0".
     */
    @GET("api/threads/astro")
    Observable<Response<List<ThreadType>>> getThreadAuditList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[q]") String q,
            @Query("filter[fromUserId]") String fromUserId,
            @Query("filter[userId]") String userId,
            @Query("filter[isEssence]") String isEssence,
            @Query("filter[isApproved]") Integer isAproved,
            @Query("countryFlagSize") int countryFlagSize,
            @Query("sort") String sort
    );


    /**
     * Overload without countryFlagSize or categoryId. It has 9 parameters, which keeps it distinct
     * from the 11-parameter one below.
     */
    @GET("api/threads/astro")
    Observable<Response<List<ThreadType>>> getThreadList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[q]") String keyword,
            @Query("filter[fromUserId]") String fromUserId,
            @Query("filter[userId]") String userId,
            @Query("filter[isEssence]") String isEssence,

            @Query("filter[likedLimit]") String likedLimit,
            @Query("sort") String sort
    );

    /**
     * Adds filter[categoryId] and an always-sent countryFlagSize to the overload above.
     */
    @GET("api/threads/astro")
    Observable<Response<List<ThreadType>>> getThreadList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[q]") String keyword,
            @Query("filter[fromUserId]") String fromUser,
            @Query("filter[userId]") String userId,
            @Query("filter[isEssence]") String isEssence,
            @Query("filter[categoryId]") String categoryId,//分类id
            @Query("filter[likedLimit]") String likedLimit,
            @Query("countryFlagSize") int countryFlagSize,
            @Query("sort") String sort
    );

    /**
     * Threads linked to stargazing spots through filter[stargazing_spots], paged and sorted.
     */
    @GET("api/threads/astro")
    Observable<Response<List<ThreadType>>> getSpotThreadList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[stargazing_spots]") String stargazing_spots,
            @Query("filter[likedLimit]") String likedLimit,
            @Query("countryFlagSize") int countryFlagSize,
            @Query("sort") String sort
    );

    /**
     * Threads for one device, selected by filter[deviceId].
     */
    @GET("api/threads/astro")
    Observable<Response<List<ThreadType>>> getThreadListDevices(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[deviceId]") String deviceId,
            @Query("filter[likedLimit]") String likedLimit,
            @Query("countryFlagSize") int countryFlagSize,
            @Query("sort") String sort
    );

    /**
     * Broadest posts query. Each String filter is independent and omitted when null, so passing
     * only threadId and sort lists a thread's posts with no other constraint.
     */
    @GET("api/posts")
    Observable<Response<List<PostType>>> getPostList(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include,
            @Query("filter[q]") String keyword,
            @Query("filter[thread]") String threadId,
            @Query("filter[reply]") String reply,
            @Query("filter[userId]") String userId,
            @Query("filter[isComment]") String isComment,
            @Query("filter[isDeleted]") String isDeleted,
            @Query("sort") String sort
    );

    //帖子点赞
    @PATCH("api/posts/{id}")
    Observable<Response<List<PostType>>> getGivetwoLikeById(
            @Path("id") String id,
            @Body  BaseRequest<BaseData<PostIsLikeModel>> isLike
    );


    /**
     * Same PATCH as the overload taking BaseRequest. Here the caller supplies a ready RequestBody,
     * while the other overload relies on the converter registered with the Retrofit instance to
     * serialize the typed body.
     */
    @PATCH("api/posts/{id}")
    Observable<Response<List<PostType>>> getGivetwoLikeById(
            @Path("id") String id,
            @Body  RequestBody isLike
    );


    //帖子转发
    @PATCH("api/threads/{id}/forward")
    Observable<Response<ThreadType>> getShareLikeById(
            @Path("id") String id
    );


    /**
     * Same POST as getCreatePostType; only the type the reply is parsed into differs, CommentType
     * here versus PostType there.
     */
    @POST("api/posts")
    Observable<Response<List<CommentType>>> getCreatePostList(
            @Body RequestBody createPostList
    );

    /**
     * Parses the created post as PostType.
     */
    @POST("api/posts")
    Observable<Response<List<PostType>>> getCreatePostType(
            @Body RequestBody createPostList
    );


    /**
     * Uses the v3 path for device detail, while device search and user device lists go to v2.
     */
    @GET("api/v3/devices/{id}")
    Observable<Response<List<DeviceType>>> getDeviceDetail(@Path("id") String id);

    //用户设备列表
    @GET("api/v2/devices/user")
    Observable<Response<List<UserDeviceType>>> getDeviceUserList(
            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("filter[userId]") String userId,
            @Query("filter[isUsed]") String isUsed,
            @Query("sort") String sorting
    );

    //屏蔽用户列表
    @GET("api/users/{id}/deny")
    Observable<Response<List<UserType>>> getPBList
    (
            @Path("id") String id, //用户id

            @Query("page[number]") int page,
            @Query("page[limit]") int limit,
            @Query("sort") String sort,
            @Query("type") String type
    );

    /**
     * Posts filtered by filter[device] instead of by thread.
     */
    @GET("api/posts")
    Observable<Response<List<PostType>>> getPostDevicesNEWList(
                                                               @Query("page[number]") int page,
                                                               @Query("page[limit]") int size,
                                                               @Query("include") String include,
                                                               @Query("filter[device]") String devices,
                                                               @Query("filter[isComment]") String isComment,
                                                               @Query("sort") String sort);


    /**
     * Replies of one post addressed by path id, with no paging keys.
     */
    @GET("api/posts/{id}/reply")
    Observable<Response<List<PostType>>> getPostReply(
            @Path("id") String id);

    /**
     * Posts of one thread narrowed by reply and isComment, parsed as CommentType.
     */
    @GET("api/posts")
    Observable<Response<List<CommentType>>> getPostTwoList(
                                                           @Query("page[number]") int page,
                                                           @Query("page[limit]") int size,
                                                           @Query("include") String include,
                                                           @Query("filter[thread]") String threadID,
                                                           @Query("filter[reply]") String reply,
                                                           @Query("filter[isComment]") String isComment,
                                                           @Query("sort") String sort);

    /**
     * Device variant of getPostTwoList: filter[device] replaces filter[thread].
     */
    @GET("api/posts")
    Observable<Response<List<CommentType>>> getDevicePostTwoList(
                                                                 @Query("page[number]") int page,
                                                                 @Query("page[limit]") int size,
                                                                 @Query("include") String include,
                                                                 @Query("filter[device]") String device,
                                                                 @Query("filter[reply]") String reply,
                                                                 @Query("filter[isComment]") String isComment,
                                                                 @Query("sort") String sort);


    /**
     * Latest threads of one user, addressed by path id.
     */
    @GET("api/users/{id}/thread-latest")
    Observable<Response<List<ThreadType>>> getThreadLatest(
            @Path("id") String id);

    /**
     * Favourites, paged and parsed as threads.
     */
    @GET("api/favorites")
    Observable<Response<List<ThreadType>>> getThreadAuditListFavourite(
            @Query("page[number]") int page,
            @Query("page[limit]") int size,
            @Query("include") String include
    );
}
