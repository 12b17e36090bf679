/*
 * Holds shared constants in one holder class with no methods: string keys and values, integer
 * codes for progress statuses, lifecycle events, image-adjustment types, returned codes and image
 * kinds, plus strings in package-name, class-name and URI form. Callers match these by value, so
 * two constants with equal values cannot be told apart. The progress, lifecycle and image-kind
 * groups use separate ranges (0–12, 101–102, 201–202). The adjustment and returned codes reuse
 * small numbers from 0, so a bare int cannot show which group it came from. A few String fields
 * are public static but not final, so any code can reassign them at runtime.
 */
package com.drabenix.baselibrary.util;

public class ConsParam {
    /**
     * Not final and starting as an empty string, so its value is whatever was last assigned at
     * runtime; the same holds for the next field.
     */
    public static String BaseChannelName = "";
    public static String BASE_PATH_OBB_MAIN = "";
    /**
     * The AIR_LOG family of keys is also non-final, unlike AIR_CHANGE_IP below, so any code can
     * replace these values while the app runs.
     */
    public static String AIR_LOG = "air_log";
    public static String AIR_LOG_MD5 = "air_log_md5";
    public static String AIR_LOG_ISSUETYPE = "air_log_issueType";
    public static String AIR_LOG_RES = "air_log_res";

    public static final String AIR_CHANGE_IP = "AIR_CHANGE_IP";

    public static String AIR_LOG_CONTENT = "air_log_content";
    public static String MAP_ADD_PLAIN = "map_add_plain";
    public static String BT_REPORT_NUM = "bt_report_num";
    public static final String CHANNEL_TENCENT = "tencent";
    public static final String CHANNEL_GOOGLEPLAY = "google";
    public static final String PAGETYPE = "pageType";
    public static final String PAGETITLE = "pageTitle";
    public static final String REFRESH = "refresh";
    public static final String PARAM_PID = "mypid";
    public static final String PARAM_HEADER = "header";
    public static final String PARAM_TITLE = "Title";
    /**
     * Values are compared exactly, so the mixed case in "URl", "Title" and "Compress" is part of
     * each key; changing the spelling breaks any match against the old string.
     */
    public static final String PARAM_URL = "URl";
    public static final String PARAM_COMPRESS = "Compress";
    public static final String PARAM_COMPRESS_ID = "Compress_id";
    public static final String PARAM_POSTDATA = "postData";
    public static final String PARAM_EXTEND = "extend";
    public static final String PARAM_DRAFT_NO = "draft_no";
    public static final String PARAM_EXTRA = "PARAM_EXTRA";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_FROM_AIR = "from_air";
    public static final String PARAM_LOGIN = "param_login";
    public static final String PARAM_TYPE = "param_type";

    /**
     * Progress codes run from status_init 0 through six consecutive steps to status_Done 7, then
     * error 8, save 9 and the loading and paging states 10–12, so step N equals status_init + N.
     */
    public static final int status_init = 0;
    public static final int status_step1 = 1;
    public static final int status_step2 = 2;
    public static final int status_step3 = 3;
    public static final int status_step4 = 4;
    public static final int status_step5 = 5;
    public static final int status_step6 = 6;
    public static final int status_Done = 7;
    public static final int status_Err = 8;
    public static final int status_Save = 9;
    public static final int status_LOADING = 10;
    public static final int status_NOMORE = 11;
    public static final int status_HadMORE = 12;

    /**
     * Lifecycle codes sit at 101 and 102, above the 0–12 progress range, so they never equal a
     * progress status.
     */
    public static final int status_create = 101;
    public static final int status_Destory = 102;

    /**
     * Image-adjustment types are numbered 0 to 8 with no gaps, one value per kind of adjustment.
     */
    public static final int COM_STACK_LEVEL_BIN = 0;
    public static final int COM_STACK_LEVEL_TYPE1 = 1;
    // 锐度
    public static final int COM_STACK_SHARP_TYPE2 = 2;
    public static final int COM_STACK_SUN_TYPE3 = 3;
    public static final int COM_STACK_BRIGHT_TYPE4 = 4;
    // 饱和
    public static final int COM_STACK_SATURATION_TYPE5 = 5;
    // 对比
    public static final int COM_STACK_CONTRAST_TYPE6 = 6;
    // 裁剪
    public static final int COM_STACK_CROP_TYPE7 = 7;
    // 反转
    public static final int COM_STACK_INVERT_TYPE8 = 8;

    public static final int FILE_SIZE_10 = 10;
    public static final int FILE_SIZE = 30;
    /**
     * These returned codes 0–2 overlap the progress range, so their meaning depends on which group
     * the reader expects.
     */
    public static final int MAP_CODE_NOMORE = 0;
    //来自图像预览的返回码
    public static final int MAP_CODE_AIR_PREVIEW = 1;
    public static final int MAP_CODE_AIR_PLAN = 2;
    public static final int SHARECODE = 5001;

    public static final String COM_MAP_TYPE = "com_Map_TYPE";
    public static final String COM_MAP_ID = "com_Map_Id";
    public static final String COM_MAP_STR = "com_Map_Str";
    public static final String COM_MAP_NAME = "com_Map_NAME";
    public static final String COM_MAP_TAG = "com_Map_TAG";
    public static final String COM_MAP_IMGS = "com_Map_imgs";
    public static final String COM_MAP_IMGS_ID = "com_Map_imgs_id";
    public static final String COM_MAP_DESCRIPTION = "com_Map_description";
    public static final String COM_MAP_CONTACT = "com_Map_Contact";
    public static final String COM_MAP_FROM = "com_map_from";
    public static final String COM_MAP_LAT = "com_Map_lat";
    public static final String COM_MAP_LON = "com_Map_lon";
    public static final String COM_LOCATION_NAME = "com_location_name";


    public static final String COM_SIFT_PAGE1 = "COM_sift_page1";
    public static final String COM_SIFT_PAGE2 = "COM_sift_page2";
    public static final String COM_SPOT_ID = "com_spot_Id";
    public static final String COM_SPOT_JSON = "com_spot_json";

    public static final String COM_DEVICE_ID = "com_device_id";
    public static final String COM_DEVICE_JSON = "com_device_json";
    public static final String COM_DEVICE_NAME = "com_device_name";
    /**
     * These three strings are in Android package-name and fully qualified class-name form; as
     * plain literals they do not follow a rename of the package or class they spell out.
     */
    public static final String COM_AIR_PG = "com.ixvivio.asiair";
    public static final String COM_ASTRONET_PG = "com.drabenix.astronet";
    public static final String COM_AIR_FIRST = "com.drabenix.air.AirPartActivity";

    /**
     * A URI string: the part before :// is the scheme, and the rest gives the host and path.
     */
    public static final String COM_SEESTAR_SCHEME = "astronet://AstroNet/thread";
    public static final String COM_LOGIN = "COM_LOGIN";
    public static final String FEEDBACK_URL_EN = "https://forum.example/t/feedback";

    /**
     * Image kind codes 201 and 202 have their own range, apart from the progress and lifecycle
     * codes.
     */
    public static final int IMG_JPG = 201;
    public static final int IMG_THUMB = 202;

    /**
     * The value carries a version suffix after the name, so editing the suffix yields a different
     * key, and a lookup by the old string no longer matches.
     */
    public static final String SettingTranslantion = "SettingTranslantion1.3";
    public static final String SettingPerson = "SettingPerson1.3";
    public static final String TranslantionStatus = "TranslantionStatus";
    public static final String GOTO_COMMUNTITY_FG = "GOTO_COMMUNTITY_FG";
    public static final String GOTO_COURSE_FG = "GOTO_COURSE_FG";
    public static final String CREATE_COMMUNTITY = "COM_CREATE_COMMUNTITY";

    public static final String KILL_AIR = "com_kill_air";
}
