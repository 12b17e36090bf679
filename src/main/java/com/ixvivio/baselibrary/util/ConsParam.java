/*
 * Shared process-wide constants: integer codes for status, map, image and stacking types, plus
 * string keys, names and defaults that the writing and the reading side of an exchange must spell
 * identically.
 */
package com.ixvivio.baselibrary.util;

public class ConsParam {

    /**
     * Status codes run 0 to 12 with no repeats; status_HadMORE takes 12 even though it sits among
     * the steps, so a new code must avoid 12 as well as the 101 and 102 values below.
     */
    public static final int status_init = 0;
    public static final int status_step1 = 1;
    public static final int status_step2 = 2;
    public static final int status_step3 = 3;
    public static final int status_step4 = 4;
    public static final int status_step5 = 5;
    public static final int status_HadMORE = 12;
    public static final int status_step6 = 6;
    public static final int status_Done = 7;
    public static final int status_Err = 8;
    public static final int status_Save = 9;
    public static final int status_LOADING = 10;
    public static final int status_NOMORE = 11;
    /**
     * Lifecycle codes sit at 101 and 102, apart from the 0 to 12 status range, so they never
     * collide with it.
     */
    public static final int status_Destory = 102;
    public static final int status_create = 101;
    /**
     * Map codes reuse 0 to 2, the same numbers as status_init to status_step2, so a map code must
     * never be compared against a status field.
     */
    public static final int MAP_CODE_NOMORE = 0;
    public static final int MAP_CODE_ROTATION_IMG = 1;
    public static final int MAP_CODE_PLANMOSAIC = 2;
    public static final int FILE_SIZE = 20;
    public static final int FILE_SIZE_10 = 10;

    /**
     * Image kinds at 201 and 202 do not overlap any other code in this class.
     */
    public static final int IMG_JPG = 201;
    public static final int IMG_THUMB = 202;

    //叠加算法
    public static final int COM_STACK_LEVEL_BIN = 0;
    /**
     * Stacking types run 0 through 8 without gaps, so the next one would take 9.
     */
    public static final int COM_STACK_LEVEL_TYPE1 = 1;
    public static final int COM_STACK_SHARP_TYPE2 = 2;
    public static final int COM_STACK_SUN_TYPE3 = 3;
    public static final int COM_STACK_BRIGHT_TYPE4 = 4;
    public static final int COM_STACK_SATURATION_TYPE5 = 5;
    public static final int COM_STACK_CONTRAST_TYPE6 = 6;
    public static final int COM_STACK_CROP_TYPE7 = 7;
    public static final int COM_STACK_INVERT_TYPE8 = 8;

    /**
     * These keys are not final, so any code can reassign them at run time and every reader in the
     * process then sees the new value.
     */
    public static String AIR_LOG = "air_log";
    public static String AIR_LOG_ISSUETYPE = "air_log_issueType";
    public static String AIR_LOG_CONTENT = "air_log_content";
    public static String AIR_LOG_MD5 = "air_log_md5";
    public static String AIR_LOG_RES = "air_log_res";

    public static final String FEEDBACK_URL_EN = "https://support.vendor.example/";
    public static final String PAGETYPE = "pageType";
    public static final String PAGETITLE = "pageTitle";
    public static final String PARAM_FROM_AIR = "from_air";
    public static final String PARAM_FROM = "from";
    /**
     * Key strings match case-sensitively, so PARAM_URL must be read back with the exact spelling
     * "URl" used when it was written.
     */
    public static final String PARAM_URL = "URl";
    public static final String PARAM_POSTDATA = "postData";
    public static final String PARAM_TITLE = "Title";
    public static final String PARAM_EXTEND = "extend";
    public static final String PARAM_LOGIN = "param_login";
    public static final String PARAM_COMPRESS = "Compress";
    public static final String PARAM_HEADER = "header";
    public static final String PARAM_TYPE = "param_type";
    public static final String PARAM_PID = "mypid";
    public static final String PARAM_EXTRA = "PARAM_EXTRA";

    /**
     * BASE_PATH_OBB_MAIN and BaseChannelName are mutable and start empty; readers get an empty
     * string until some code assigns them.
     */
    public static String BASE_PATH_OBB_MAIN = "";
    public static final int SHARECODE = 5001;
    public static final String CHANNEL_TENCENT = "tencent";
    public static final String CHANNEL_GOOGLEPLAY = "google";
    public static String BaseChannelName = "";
    public static String AIR_CHANGE_IP = "AIR_Change_Ip";

    public static final String TranslantionStatus = "TranslantionStatus";
    /**
     * The version suffix is part of the key string, so changing it leaves anything keyed by the
     * old string unmatched.
     */
    public static final String SettingPerson = "SettingPerson1.3";
    public static final String SettingTranslantion = "SettingTranslantion1.3";

    public static final String CREATE_COMMUNTITY = "COM_CREATE_COMMUNTITY";
    public static final String COM_SPOT_ID = "com_spot_Id";
    public static final String COM_SPOT_JSON = "com_spot_json";
    public static final String COM_LOGIN = "COM_LOGIN";
    public static final String COM_LOCATION_NAME = "com_location_name";
    public static final String COM_DEVICE_NAME = "com_device_name";
    public static final String COM_DEVICE_ID = "com_device_id";
    public static final String COM_DEVICE_JSON = "com_device_json";
    public static final String GOTO_COMMUNTITY_FG = "GOTO_COMMUNTITY_FG";

    public static final String COM_MAP_ID = "com_Map_Id";
    public static final String COM_MAP_TYPE = "com_Map_TYPE";
    public static final String COM_MAP_LAT = "com_Map_lat";
    public static final String COM_MAP_LON = "com_Map_lon";
    public static final String COM_MAP_NAME = "com_Map_NAME";
    public static final String COM_MAP_CONTACT = "com_Map_Contact";
    public static final String COM_MAP_IMGS = "com_Map_imgs";
    public static final String COM_MAP_IMGS_ID = "com_Map_imgs_id";
    public static final String COM_MAP_DESCRIPTION = "com_Map_description";
    public static final String COM_MAP_TAG = "com_Map_TAG";
    public static final String COM_MAP_FROM = "com_map_from";

    public static String MAP_ADD_PLAIN = "map_add_plain";
    public static final String COM_MAP_STR = "com_Map_Str";
    public static String BT_REPORT_NUM = "bt_report_num";


    public static final String KILL_AIR = "com_kill_air";
    /**
     * A package name and a fully qualified activity class name, held as plain strings.
     */
    public static final String COM_AIR_PG = "com.ixvivio.asiair";
    public static final String COM_AIR_FIRST = "com.ixvivio.community.activity.SplashActivity";

}
