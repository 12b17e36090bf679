/*
 * Shared constants for web pages, local file paths, map search, channels, message kinds, equipment
 * kinds and update checks, with most pages in a default and a _ZH pair. BASE_PATH and the paths
 * built on it are computed from the application's files directory when the class is first
 * initialized. AppApplication.getInstance() must therefore already return the running application
 * before BASE_PATH, any report path or ALLOW_NEARBY_THIS_TIME is first read.
 */
package com.ixvivio.community.constant;

import com.ixvivio.community.AppApplication;

public class AppConst {
    public static final String URL_PRIVACY_POLICY = "https://policies.vendor.example/privacy/app.html";
    public static final String URL_TERMS_OF_SERVICE = "https://policies.vendor.example/terms/app.html";
    public static final String URL_APP_FUNCTION_INTRODUCE = "https://docs.vendor.example/index.html";
    public static final String URL_WHAT_ZWO_ACCOUNT = "https://docs.vendor.example/account.html";

    public static final String URL_WHAT_ZWO_ACCOUNT_DELETE = "https://docs.vendor.example/app-logout.html";
    public static final String URL_CREDITS = "https://policies.vendor.example/credits/app.html";
    public static final String URL_WHAT_ZWO_ACCOUNT_ZH = "https://docs.vendor.example/account-zh.html";

    public static final String URL_WHAT_ZWO_ACCOUNT_ZH_DELETE = "https://docs.vendor.example/app-logout-zh.html";

    public static final String URL_PRIVACY_POLICY_ZH = "https://policies.vendor.example/zh/privacy/app.html";
    public static final String URL_TERMS_OF_SERVICE_ZH = "https://policies.vendor.example/zh/terms/app.html";

    /**
     * A mutable shared flag rather than a constant: it starts false and stays at whatever value
     * was last assigned for the rest of the process.
     */
    public static Boolean ALLOW_NEARBY_THIS_TIME = false;
    public static final String BASE_PATH = AppApplication.getInstance().getFilesDir().getAbsolutePath();
    /**
     * With a files directory of /x, these become /x/logger and /x/logger/logs, so the logs folder
     * sits inside the report folder.
     */
    public static final String PATH_REPORT_FOLDER = BASE_PATH + "/logger";
    public static final String PATH_REPORT_LOCAL_LOGS = BASE_PATH + "/logger/logs";
    /**
     * Also under BASE_PATH, but beside the logger folder rather than inside it.
     */
    public static final String PATH_REPORT_LOCAL_COMET_DATA = BASE_PATH + "/comet";

    public static final float MAP_ZOOM = 13;
    public static final int MAP_POI_RADIUS = 2000;
    public static final int MAP_POI_PAGE_SIZE = 20;
    public static final String MAP_POI_CTGR = "";

    public static final String CHANNEL_GOOGLEPLAY = "google";
    public static final String CHANNEL_TENCENT = "tencent";
    public static final String KEY_CHANNEL_NAME = "Channel";

    public static final String MSG_KEY_FOLLOWED = "followed";
    public static final String MSG_KEY_LIKED = "liked";
    public static final String MSG_KEY_SYS = "system";

    public static final String CAMERA = "camera";
    public static final String MOUNT = "mount";
    public static final String TELESCOPE = "telescope";

    /**
     * Update checks follow the same default and _ZH pairing as the policy pages.
     */
    public static final String URL_CHECK_APP_UPDATE = "https://api.en.vendor.example/airs/versions-latest";
    public static final String URL_CHECK_APP_UPDATE_ZH = "https://api.cn.vendor.example/airs/versions-latest";
}
