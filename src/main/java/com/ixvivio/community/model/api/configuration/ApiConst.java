/*
 * Collects the base URLs and relative endpoint paths that the Retrofit services and ApiClient
 * combine into request URLs. Retrofit resolves each path against the base URL of the client the
 * service was built on: a path without a leading slash is appended to the base URL's path, while a
 * leading slash starts from the host root. With base URLs that carry no path beyond the root, both
 * forms reach the same URL. Several constants share one path, so only the HTTP method and
 * parameters used with them tell those requests apart. {id} and {type} are Retrofit path
 * placeholders that need a matching @Path parameter, or Retrofit rejects the method.
 */
package com.ixvivio.community.model.api.configuration;

/**
 * 接口地址
 */

public class ApiConst {

    /**
     * Ends with a slash, as Retrofit requires of a base URL with a path; here that path is only
     * the root. Example: BASE_URL with POST_LOGIN resolves to this domain followed by api/login.
     * CHECK_SEND_PRIVATE starts with a slash and also lands at the root, giving this domain
     * followed by api/dialog/check.
     */
    public static final String API_DOMAIN = "https://api.community.example/";
    /**
     * Has no trailing slash, which Retrofit still accepts because a bare host parses to the root
     * path, so paths resolve as they do under API_DOMAIN. ApiClient.getInstance matches this exact
     * string, so a copy with a trailing slash would select INSTANCEAPIADMIN instead.
     */
    public static final String API_ZWOBT = "https://api-test.vendor.example";
    /**
     * Also the fallback: ApiClient.getInstance(String) returns the admin instance for any URL
     * other than API_ZWOBT and API_DRABENIX.
     */
    public static final String API_ADMIN = "https://admin.vendor.example";
    /**
     * getInstance calls equals on this constant rather than on the argument, but a null argument
     * still throws at the earlier url.equals check.
     */
    public static final String API_DRABENIX = "https://api.vendor.example";
    /**
     * Alias of API_DOMAIN used by the no-argument constructors of ApiClient and ApiClientNormal,
     * so changing it moves every default-instance request. Passing it to getInstance(String)
     * reaches the admin instance, not the default one.
     */
    public static final String BASE_URL = API_DOMAIN;

    //用户登录-手机号/邮箱
    public static final String POST_LOGIN = "api/login";

    // 未读反馈通知
    public static final String UNREAD_FEEDBACK = "/issue-notifications";

    // 查看彗星文件
    public static final String GET_COMETS_FILE = "/api/v1/comets/file";
    // 查看bt版本信息
    public static final String GET_VERSION_URL = "/api/v1/airplus/bt-version-latest";
    //查看资料
    public static final String GET_USER_INFO = "api/users/{id}";
    //检查是否能发私信
    public static final String CHECK_SEND_PRIVATE = "/api/dialog/check";
    // 删除私信消息
    public static final String DELETE_DIALOG_MSG = "/api/dialog/{id}";
    // 屏蔽帖子
    public static final String THREAD_SHIELD_ID = "/api/threads/{id}/deny";
    //第三方登录
    public static final String POST_LOGIN_THIRD = "api/oauth/login-register/verify";
    //第三方登录
    public static final String POST_LOGIN_THIRD_OAUTH = "api/oauth/login-register";
    //第三方微信登录二维码
    public static final String POST_LOGIN_THIRD_TICKET = "api/oauth/wechat-login/ticket";
    //退出
    public static final String USER_DEL = "api/logout";

    //用户注册-手机号 post_phone_code
    public static final String POST_PHONE_CODE_BY_MAIL = "api/sms-code/verify";

    //用户注册-邮箱 ｐost_email_code
    public static final String POST_email_CODE_BY_MAIL = "api/mail-code/verify";

    //用户忘记密码通过邮箱方式获取验证码
    public static final String POST_FORGET_PASSWORD_BY_EMAIL = "api/mail/reset";

    //用户忘记密码通过手机接收验证码
    public static final String POST_FORGET_PASSWORD_BY_MOBILE = "api/sms/verify";

    //用户忘记密码通过手机接收验证码第二步
    public static final String POST_FORGET_PASSWORD_BY_MOBILE_SUB = "api/sms/verify";

    //用户注册-邮箱
    public static final String POST_REGISTER_MAIL = "api/register/mail";

    //用户注册-手机号
    public static final String POST_REGISTER_MOBILE = "api/sms/verify";

    //用户注册-手机号-校验验证码
    public static final String POST_VERIFICATION_MOBILE = "api/sms/verify";

    //用户注册-邮箱-获取用户验证码
    public static final String POST_VERIFY_CODE_BY_MAIL = "api/mail/send";

    //用户注册-手机号-获取用户验证码
    public static final String POST_VERIFY_CODE_BY_MOBILE = "api/sms/send";

    //查看(附件)设备列表
    public static final String GET_DEVICE_LIST = "api/devices";

    //删除设备
    public static final String DEVICE_DELATE = "api/devices/{id}";

    //删除设备
    public static final String DELETE_DEVICE = "api/devices/{id}";


    //删除搜索历史
    public static final String USER_DELETE_ALL = "api/search-history";
    /**
     * Same prefix as USER_DELETE_ALL plus an id segment, so the whole-history call and the
     * single-entry call differ only by the bound id.
     */
    public static final String USER_DELETE_ID = "api/search-history/{id}";


    //查看设备列表
    public static final String GET_DEVICE_LIST_v2 = "api/v2/devices";

    //查看设备列表V3
    public static final String GET_DEVICE_LIST_v3 = "api/v3/devices";

    //创建设备
    public static final String POST_CREATE_DEVICE = "api/devices";

    //修改设备
    public static final String PUT_UPDATE_DEVICE = "api/devices/{id}";

    //查看设备详情
    public static final String DEVOCES_DETAIL = "api/v3/devices/{id}";

    //查看设备详情
    public static final String GET_DEVICE_DETAIL = "api/devices/{id}";

    //查看设备品牌型号
    public static final String GET_DEVICE_BRAND_SELECTION = "api/devices/selection";

    //查看用户设备列表
    public static final String GET_DEVICE_LIST_USER_V2 = "api/v2/devices/user";
    //删除所有设备
    public static final String DELETE_DEVICE_ALL = "/api/v2/devices/user";
    //删除根据id
    public static final String DELETE_DEVICE_BYID = "/api/v2/devices/{id}";

    //查看文章列表
    public static final String POST_LIST = "api/posts";

    //给文章点赞
    public static final String POST_GIVE_LIKE = "api/posts/{id}";
    //详情列表点赞
    public static final String DETAIL_LIKES = "api/posts/{id}/likes";
    //详情翻译
    public static final String THREAD_DETAIL_DEAL = "api/threads/{id}";
    //thread astar
    public static final String THREAD_ASTROMETRY = "api/posts/{id}/astrometry";

    //分享转发
    public static final String POST_SHARE_LIKE = "api/threads/{id}/forward";
    //附件上传
    public static final String POST_UPLOAD_ATTACHMENTS = "api/attachments";
    //Banner附件上传
    public static final String POST_UPLOAD_Banner = "api/attachment-banners";
    /**
     * Unlike the other upload paths, this one sits under opercenter rather than api and starts
     * with a slash, so it always resolves from the host root of whichever client the service uses.
     */
    public static final String POST_UPLOAD_BANNER_OPER = "/opercenter/v1/advert-app/on-list";

    //获取天文交流列表
    public static final String GET_THREAD_ASTRO_LIST = "api/threads/astro";
    // 获取收藏的文章
    public static final String GET_THREAD_ASTRO_LIST_FAVORITES = "api/favorites";
    // 获取点赞的列表
    public static final String GET_THREAD_ASTRO_LIST_LIKES = "api/threads/likes";
    //获取天文交流详情
    public static final String GET_THREAD_ASTRO_DETAIL = "api/threads/{id}/astro";

    //天文交流发布
    public static final String POST_CREATE_THREAD = "api/threads/astro";

    //天文交流的评论列表  需要输入一个数字
    public static final String THREAD_POSTS_REPLY = "api/posts/{id}/reply";

    //用户最新帖子
    public static final String THREAD_LATEST = "api/users/{id}/thread-latest";

    //删除天文交流
    public static final String GET_THREAD_ASTRO_DELETE = "api/threads/{id}/astro";

    //敬请期待
    public static final String GET_FB_LIST = "api/threads/astro";

    //切换语言
    public static final String GET_LANGUAGE_ALL = "api/customer-settings";
    //私信消息操作
    public static final String POST_DIALOG = "api/dialog";
    //注册协议
    public static final String USER_PROTOCOL = "api/register-agreement";
    /**
     * Same path as GET_USER_INFO; the two differ only in how the service methods use them.
     */
    public static final String repect_PROTOCOL = "api/users/{id}";
    //搜索获取已经屏蔽的所有用户列表
    public static final String GET_USER_PB = "api/users/{id}/deny";
    //搜索屏蔽用户ID
    public static final String USER_shield_ID = "api/users/{id}/deny";
    //解除单个用户屏蔽
    public static final String DELETE_THREAD_USER_PB = "api/users/{id}/deny";
    //搜索用户
    public static final String GET_USER_SEARCH = "api/users";
    //搜索用户历史记录
    public static final String GET_THREAD_USER_SEARCH_HISTORY = "api/search-history";
    //取消关注
    public static final String DELETE_THREAD_USER_CANNELFOLLOW = "api/follow/{id}/{type}";
    //"关注列表"
    public static final String GET_THREAD_USER_FOLLOW = "api/follow";
    //搜索用户列表
    public static final String GET_THREAD_USER_SEARCH = "api/users";

    //分类列表
    public static final String GET_CATEGORIES = "api/categories";
    // 查看国家地区列表
    public static final String GET_COUNTRIES_ALL = "api/countries";
    // 查看图片处理列表
    public static final String GET_PICTURE_TYPE = "api/customer-settings";
    // 文本翻译
    public static final String TXT_TRANS = "api/tmt/text-translates";

    //我关注的人
    public static final String GET_USER_FOLLOW = "api/follow";

    //获取天文交流地图列表
    public static final String GET_THREAD_MAP_LIST = "api/seestars";

    //获取天文交流地图列表2
    public static final String GET_THREAD_MAP_LIST2 = "/api/v3/seestars";

    //创建天文交流地图
    public static final String POST_CREATE_SEESTAR_LOCATION = "api/seestars";

    //更新天文交流地图
    public static final String PUT_UPDATE_SEESTAR_LOCATION = "api/seestars/{id}";

    //删除天文交流地图
    public static final String DELETE_SEESTAR_LOCATION = "api/seestars/{id}";

    //删除用户位置
    public static final String DELETE_MAIN_NEAR_PEOPLE = "api/user-locations";

    // 查看seestar列表
    public static final String GET_SEESTAR_LOCATION_LIST = "api/seestars";
    // 消息提醒
    public static final String Set_MESSSAGE = "api/user-settings";
    // 消息提醒
    public static final String repect_MessAge = "api/user-settings/{type}";
    // 举报
    public static final String repect_Reportl = "api/reports";
    // 获取消息中心这所有未读
    public static final String notification_newest = "api/notification-newest";
    // 查看私信列表
    public static final String GET_DIALOG_MSG = "api/dialog/message";

    //全部已读
    public static final String DELETE_MESSAGE_ALL = "api/notification";
    //删除当前对话消息
    public static final String DELETE_MESSAGE_CHAT = "api/dialog";

    // EMAIL_EXPORT
    public static final String EMAIL_EXPORT = "api/mail/export";

    //get STARGAZINGSPOTS
    public static final String STARGAZINGSPOTS_MAP = "api/stargazingspots";
    //get STARGAZINGSPOTSLocationALWAYS
    public static final String STARGAZINGSPOTS_LOCATION_ALWAYS = "api/stargazingspots/location";
    //get STARGAZINGSPOTS
    public static final String STARGAZINGSPOTS_SEARCH = "api/stargazingspots/search";
    //get STARGAZINGSPOTS
    public static final String STARGAZINGSPOTS_DETAIL = "api/stargazingspots/{id}";
    //get STARGAZINGSPOTS
    public static final String STARGAZINGSPOTS_MINE = "api/stargazingspots/mine";

    //get STARGAZINGSPOTS
    public static final String STARGAZINGSPOTS_WANT_TO_GO = "api/stargazingspots/collect";

    //checkCreate
    public static final String STARGAZINGSPOTS_CANCREATE = "api/stargazingspots/check";

    //delete
    public static final String STARGAZINGSPOTS_DELETE = "api/stargazingspots/userlink";
    //create
    public static final String STARGAZINGSPOTS_CREATE = "api/stargazingspots";

    //头像上传
    public static final String PUT_UPDATE_USER_HEADER = "api/users/{id}/avatar";
    //背景图片上传
    public static final String PUT_UPDATE_USER_HEADER_BG = "api/users/{id}/cover";
}
