/*
 * Holds process-wide constants and mutable globals that the app shares: storage paths, request
 * codes, intent keys, catalog tags, device and mount labels, network ports and display formats.
 * Final fields are fixed values. The non-final static fields act as shared state that any class
 * can read and overwrite, so their current value depends on whichever code last assigned it. The
 * paths built from BASE_PATH are computed during class initialization from the application's files
 * directory, so the application instance must exist before this class is first touched. The empty
 * init() method only forces that initialization at a chosen moment, and Java runs static
 * initializers in textual order, so every derived path sees BASE_PATH already set.
 */
package com.ixvivio.asiair.constant;

import com.ixvivio.asiair.AirApplication;
import com.ixvivio.asiair.entity.MyCamera;
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo;

import java.util.Date;

/**
 * @description :  项目静态量
 */
public class Constants {


    // todo  boot Image路径
    public final static String STORAGE_PATH_BOOT = "/boot/Image/";
    // SD storage path
    public static final String STORAGE_PATH_SD_CARD = "/mnt/sd/ASIAIR/";
    // USB storage path
    public static final String STORAGE_PATH_U_DISK = "/mnt/udisk/ASIAIR/";

    // 序列中一个set中target最大数量
    public static final int targetLimitSizeInEachPlan = 200;
    // 序列数量的极限值
    public static final int planLimitSize = 52;

    // 接摄开始时间 18:00
    public static final int recFilterFromTime = 18;

    // 接摄终止时间 24:00
    public static final int recFilterEndTime = 24;

    // 方位角过滤
    public static final int recFilterAzimuth = 255;

    // 过滤小于该高度的目标
    public static final int recFilterAltDef = 4;

    // 接摄 某个时间段的最大高度限制
    public static final int recFilterAltMaxLimit = 17;


    // 高度根据步长的取值范围
    public static final int recFilterAltRangeMax = 90;
    /**
     * Together with recFilterAltRangeMax and recFilterAltStep this bounds an altitude range walked
     * in steps; taking every step from 0 to 90 inclusive gives 90 / 5 + 1 = 19 values (0, 5, ...,
     * 90).
     */
    public static final int recFilterAltRangeMin = 0;
    /**
     * Changing the step changes how many values fit between the bounds; a step of 10 over the same
     * 0 to 90 range would give 10 values.
     */
    public static final int recFilterAltStep = 5;

    // 过滤时间段的取值范围
    public static final int recFilterTimeRangeMax = 30;
    /**
     * The upper bound of 30 is above 24, so this range is not limited to one day's clock hours;
     * the defaults recFilterFromTime 18 and recFilterEndTime 24 both fall inside it.
     */
    public static final int recFilterTimeRangeMin = 18;

    //  AZ Mount MOUNT_AZ_TIP_ENABLE
    public static Boolean MOUNT_AZ_TIP_ENABLE = true;

    // 设备连接情况下相机实际的宽/高
    public static int realWidth = 320, realHeight = 200;

    // 缩放后的宽/高
    public static int scaleWidth = 320, scaleHeight = 200;

    // 设备的宽/高
    public static int screenWidth = 0, screenHeight = 0;

    // 显示的宽/高
    public static int displayWidth = 320, displayHeight = 200;

    // 手机图片处理库初始化时，自定义的 bl/wl
    public static int bLevel = 0, wLevel = 65535;

    // 是否提示追踪
    public static Boolean needTipForNewTrackState = null;

    // 日志输出最大行数
    public static int limit_size = 60;

    // todo  bin ---> 0:1*1 , 1:2*2 , 2:3*3
    public static int sizeOfLocalBin = 0;

    // 是否进行Debayer
    public static boolean enableDebayer = true;

    // 是否显示直方图
    public static boolean enableHist = false;

    // 图片可以缩放最大的倍数
    public static float maxScaleOfImage = 100.0f;

    // 图片双击放大的倍数
    public static float doubleClickScaleOfImage = 10.0f;

    // 文件中plate solve的角度
    public static Double plateSolveAngleInFile = 0.0;

    // 当子页面按返回时，是否退出所有界面
    public static Boolean allowExitAll = true;

    // 存储当前相机信息
    public static MyCamera currentCamera = new MyCamera();

    // 当前ASIAIR信息
    public static CameraInfo currentCameraInfo = null;

    // 查询Polling最多查询次数
    public static int polling_max_times = 10;

    public static int dx = 10;

    /**
     * A string key for passing a scanned QR result, unlike the request codes below, which are
     * non-final ints and can be reassigned at run time. As declared, their values 555, 666, 101 to
     * 103 and 201 to 206 are all distinct, which lets each returned result be told apart.
     */
    public static final String QR_CODE_RESULT = "qr_result";

    // 扫描QrCode code
    public static int REQUEST_CODE_SCAN_QRCODE = 555;

    // 选择相册二维码 code
    public static int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    // 程序内搜索跳转  code
    public static int REQUEST_CODE_OBJECT_SEARCH = 101;

    // 单个天体跳转返回  code
    public static int REQUEST_CODE_OBJECT_CHOOSE = 102;

    // 多个天体返回 code
    public static int REQUEST_CODE_OBJECT_MULTI_CHOOSE = 103;

    // 当选择fit做平场时 code
    public static int REQUEST_CODE_CHOOSE_FIT_FOR_FLAT = 201;

    // 当选择fit做暗场时 code
    public static int REQUEST_CODE_CHOOSE_FIT_FOR_DARK = 202;

    // 当选择fit做本底时 code
    public static int REQUEST_CODE_CHOOSE_FIT_FOR_BIAS = 203;

    // 账号登录返回 code
    public static int REQUEST_CODE_LOGIN_RESULT = 204;

    // 一键上报  code
    public static int REQUEST_CODE_REPORT_LOG = 205;

    // 重新获取BT Count
    public static int REQUEST_CODE_REFRESH_BT_COUNT = 206;

    /**
     * Relative folder names that start with a slash, so they are meant to be appended to some base
     * directory rather than used on their own.
     */
    public static final String SHARE_FIT_PATH = "/share_fit";
    public static final String SHARE_FIT_ZIP_PATH = "/share_fit_zip";
    public static final String THUMBNAIL_PATH = "/thumbnail";
    public static final String THUMBNAIL_ZIP_PATH = "/thumbnail_zip";

    /**
     * action:file pick <single>
     */
    public static final String INTENT_FILE_PICK_FLAT = "pick_flat";

    /**
     * action:file pick <single>
     */
    public static final String INTENT_FILE_PICK_DARK = "pick_dark";

    /**
     * action:file pick <single>
     */
    public static final String INTENT_FILE_PICK_BIAS = "pick_bias";

    /**
     * action:file edit
     */
    public static final String INTENT_FILE_EDIT = "edit";


    /**
     * task type
     */
    public static final String INTENT_TASK_TYPE = "task_type";

    /**
     * action: get image obj then goto
     */
    public static final String INTENT_TASK_TYPE_IMG_GOTO = "img_goto";
    /**
     * Its value 9555 does not collide with any of the request codes declared above.
     */
    public static final int EDIT_STACK_BACK = 9555;


    /**
     * 无动作
     */
    public static int ACTION_FOR_NONE = 0;

    /**
     * 通过搜索单个跳转到天体测站
     */
    public static int ACTION_FOR_SINGLE_CHOOSE = 1;

    /**
     * 通过搜索单个天体，然后点击GOTO跳转
     */
    public static int ACTION_FOR_GOTO = 2;

    /**
     * 通过搜索多个天体，跳转到天体测站
     */
    public static int ACTION_FOR_MULTI_CHOOSE = 3;

    /**
     * 进入到天区界面
     */
    public static int ACTION_FOR_SKY_MAP = 4;

    /**
     * 渠道
     */
    public final static String KEY_CHANNEL_NAME = "Channel";
    public final static String CHANNEL_GOOGLEPLAY = "google";
    public final static String CHANNEL_TENCENT = "tencent";

    /**
     * 中英文标识
     **/
    public static boolean isChineseEnv = false;

    /**
     * 是否在前台
     * **/
    public static boolean isAirActivityOn = true;

    /**
     * EMMC 是否显示
     * **/
    public static boolean hasEmmcFormatDialogShow = false;

    /**
     * Starts at index 0 and, being a non-final static, keeps whatever page was last stored for the
     * life of the process.
     */
    public static int currentPageInPreviewFragment = 0;

    // 星图LastStarViewPostion
    public static int lastStarViewPostion = 0;



    /**
     * moon/sun ra dec
     */
    public static Double moonRa = 0.0;
    /**
     * These are boxed Doubles initialised to 0.0. If any is set to null, unboxing it into a
     * primitive double throws NullPointerException.
     */
    public static Double moonDec = 0.0;
    public static Double sunRa = 0.0;
    public static Double sunDec = 0.0;

    /**
     * slew to target from user
     */
    public static String goToTargetNameByUser = "";

    /**
     * to set as default
     */
    public static String CONNECTED_MAIN_CAMERA = "";
    /**
     * Like CONNECTED_MAIN_CAMERA, these start as empty strings and hold whatever device name is
     * assigned later.
     */
    public static String CONNECTED_GUIDE_CAMERA = "";
    public static String CONNECTED_MOUNT = "";
    public static String CONNECTED_EAF = "";
    public static String CONNECTED_EFW = "";

    /**
     * guide rate
     */
    public static Double MOUNT_GUIDE_RATE = 0.5;

    /**
     * location
     */
    public static Double lng = 120.73765885860443;
    /**
     * Boxed Double paired with lng as the starting location until code assigns new values.
     */
    public static Double lat = 31.26636927574242;

    /**
     * rise/set of sun
     */
    public static String ristOfSun = "";
    /**
     * Stays null until assigned, so readers must check it before using it as a Date.
     */
    public static Date ristOfSunDate = null;

    // ---------------------------GO TO PAGE TAG PARAMS------------------------------------------

    // gsn tag
    public static String STAR_M = "M";
    /**
     * Several STAR_ and GROUP_ values are the same strings ("M", "NGC", "IC", "NS", "SS", "COM",
     * "SH2-", "C", "DS", "CUS"), so a tag string alone does not show which of the two sets it came
     * from.
     */
    public static String STAR_NGC = "NGC";
    public static String STAR_IC = "IC";
    public static String STAR_NS = "NS";
    public static String STAR_SH2 = "SH2-";
    public static String STAR_DS = "DS";
    public static String STAR_C = "C";
    public static String STAR_SS = "SS";
    public static String STAR_COMET = "COM";
    public static String STAR_CUSTOM = "CUS";
    public static String STAR_LDN = "LDN";
    public static String STAR_NN = "NN";

    /**
     * GROUP_FAV and GROUP_REC have no STAR_ counterpart, and STAR_LDN and STAR_NN have no GROUP_
     * counterpart.
     */
    public static String GROUP_FAV = "FAV";
    public static String GROUP_REC = "REC";
    public static String GROUP_NS = "NS";
    public static String GROUP_SS = "SS";
    public static String GROUP_COMET = "COM";
    public static String GROUP_M = "M";
    public static String GROUP_NGC = "NGC";
    public static String GROUP_IC = "IC";
    public static String GROUP_SH2 = "SH2-";
    public static String GROUP_C = "C";
    public static String GROUP_DS = "DS";
    public static String GROUP_CUSTOM = "CUS";

    /**
     * prefix_c and prefix_ds carry a trailing underscore ("C_", "DS_"), so they differ from STAR_C
     * "C" and STAR_DS "DS" and will not match those in string comparisons.
     */
    public static String prefix_hx = "HX";
    public static String prefix_xx = "XX";
    public static String prefix_comet = "COMET";
    public static String prefix_sh2 = "SH2-";
    public static String prefix_c = "C_";
    public static String prefix_ds = "DS_";

    /**
     * The GROUP_TAG_ values do not mirror the GROUP_ values: GROUP_TAG_COMET is "C", the same text
     * as GROUP_C, while GROUP_TAG_C is "CW", and GROUP_TAG_SH2 is "SH" rather than "SH2-".
     */
    public static String GROUP_TAG_HX = "HX";
    public static String GROUP_TAG_XX = "XX";
    public static String GROUP_TAG_COMET = "C";
    public static String GROUP_TAG_M = "M";
    public static String GROUP_TAG_NGC = "NGC";
    public static String GROUP_TAG_IC = "IC";
    public static String GROUP_TAG_SH2 = "SH";
    public static String GROUP_TAG_C = "CW";
    public static String GROUP_TAG_LDN = "LDN";
    public static String GROUP_TAG_DS = "DS";
    /**
     * Unlike the upper-case catalog tags above, these five group tags are lower-case words.
     */
    public static String GROUP_TAG_BEST = "best";
    public static String GROUP_TAG_ENJOY = "enjoy";
    public static String GROUP_TAG_SELF = "self";
    public static String GROUP_TAG_SEARCH = "search";
    public static String GROUP_TAG_OTHER = "other";

    // ---------------------------GO TO PAGE TAG PARAMS------------------------------------------


    /**
     * 速度档位：低速/高速
     */
    public static final int MF_SPEED_LEVEL_LOW = 0;
    /**
     * The two speed levels are 0 and 1, so any check comparing a level against MF_SPEED_LEVEL_FAST
     * also treats every value other than 1 as not fast.
     */
    public static final int MF_SPEED_LEVEL_FAST = 1;

    /**
     * These mode names are lower-case strings, so comparisons must use the same case.
     */
    public static final String MODE_MOON = "moon";
    public static final String MODE_SUN = "sun";
    public static final String MODE_PLANET = "planet";

    /**
     * 温度单位
     */
    public static final String TEMP_UNIT_C = "C";
    /**
     * Single-letter unit strings; TEMP_UNIT_C shares its text "C" with STAR_C and GROUP_C, but
     * that matters only if values from the two sets are mixed.
     */
    public static final String TEMP_UNIT_F = "F";

    /**
     * TEMP_SOUND_OFF and AM5_SOUND_OFF are both "close", so comparing a setting against either one
     * gives the same result.
     */
    public static final String TEMP_SOUND_OFF = "close";
    public static final String TEMP_SOUND_BACKYARD = "backyard";
    public static final String TEMP_SOUND_FIELD = "field";

    /**
     * AM5 SOUND MENU
     */
    public static final String AM5_SOUND_OFF = "close";
    public static final String AM5_SOUND_LOW = "low";
    public static final String AM5_SOUND_HIGH = "high";

    /**
     * TABLE_STACK is an int and STACK_MODE a string key; they are separate constants and are not
     * tied to each other by any code here.
     */
    public static final int TABLE_STACK = 1;
    public static final String STACK_MODE = "mode";

    /**
     * 坐标显示格式
     */
    public static String format_ra = "%02dh %02dm %02ds";
    public static String format_dec = "%s%02d\u00b0 %02d\u2032 %02d\u2033";
    /**
     * format_az has no sign placeholder and takes exactly three ints, while format_lat and
     * format_long take a leading string followed by a space, so the same argument list cannot be
     * used for both kinds.
     */
    public static String format_az = "%02d\u00b0 %02d\u2032 %02d\u2033";
    public static String format_lat = "%s %02d\u00b0 %02d\u2032 %02d\u2033";
    public static String format_long = "%s %02d\u00b0 %02d\u2032 %02d\u2033";
    /**
     * Starts empty; being a non-final static String, it holds whatever text is last assigned to
     * it.
     */
    public static String cmd_log = "";

    /**
     * Handler 消息类型
     */
    public static final int HANDLE_UDP_PACKET = 1;
    /**
     * Message type values 1 and 2; they must stay distinct for one handler to tell UDP packets
     * apart from the other message type.
     */
    public static final int HANDLE_STAR11 = 2;

    /**
     * 主服务Server，端口号
     */
    public static final int ASIAIR_MAIN_SERVER_PORT = 4700;

    /**
     * 服务广播传输端口号
     * **/
    public static final int ASIAIR_UDP_BROADCAST_PORT = 4720;

    /**
     * Server，图片端口号
     * **/
    public static final int ASIAIR_GUIDER_IMAGE_SERVER_PORT_NUMBER = 4500;

    /**
     * Server
     * **/
    public static final int ASIAIR_GUIDER_SERVER_PORT = 4400;

    /**
     * Server，图片端口号
     * **/
    public static final int ASIAIR_MAIN_IMAGE_SERVER_PORT_NUMBER = 4800;
    /**
     * The image-manager port 4801 is one above the main image port 4800. The six server and
     * broadcast ports declared here (4700, 4720, 4500, 4400, 4800, 4801) are all different.
     */
    public static final int ASIAIR_IMAGE_MANAGER_SERVER_PORT_NUMBER = 4801;

    // 通知渠道
    public static final String ASIAIR_NOTIFICATION_CHANNEL_ID_MAIN = "ASIAIR";
    /**
     * The notification channel id and its display name use the same string.
     */
    public static final String ASIAIR_NOTIFICATION_CHANNEL_NAME_MAIN = "ASIAIR";

    // -----------------------------------device type-------------------------------------------------
    public final static String DC_TYPE_TELESCOPE = "Telescope";
    /**
     * Device type labels are matched as exact text, including the spaces in "Flat Panel" and "Dew
     * Heater".
     */
    public final static String DC_TYPE_CAMERA = "Camera";
    public final static String DC_TYPE_FOCUSER = "Focuser";
    public final static String DC_TYPE_FLAT_PANEL = "Flat Panel";
    public final static String DC_TYPE_DEW_HEATER = "Dew Heater";
    public final static String DC_TYPE_OTHERS = "Others";

    // -----------------------------------mount-------------------------------------------------
    public final static String MOUNT_SKYSAFARI_AZ_GTI = "SkyWatcher AZ-GTi/SynScan WiFi";
    /**
     * Mount labels are kept exactly as written, including spaces, slashes, hyphens and plus signs,
     * so any comparison against them must use identical text.
     */
    public final static String MOUNT_ON_CAMERA_ST4 = "On-Camera-ST4";
    public final static String MOUNT_TAG_ZWO_AM = "ZWO";
    public final static String MOUNT_TAG_ORION = "Orion";
    public final static String MOUNT_TAG_MEADE_LX200 = "Meade LX200 Classic";
    public final static String MOUNT_TAG_IOPTRON_26 = "iOptron CEM26/GEM28";
    public final static String MOUNT_TAG_IOPTRON_40_OLD = "iOptron CEM40/GEM45 HC-FW old";
    public final static String MOUNT_TAG_IOPTRON_40 = "iOptron CEM40/GEM45 HC-FW 210101+";
    public final static String MOUNT_TAG_IOPTRON_70 = "iOptron CEM70";
    public final static String MOUNT_TAG_CELESTRON = "Celestron";
    public final static String MOUNT_TAG_CELESTRON_AVX_ONLY = "AVX";
    public final static String MOUNT_TAG_ON_STEP = "OnStep";
    public final static String MOUNT_TAG_SKYWATCHER_SYNSCAN = "SkyWatcher SynScan";
    public final static String MOUNT_TAG_SKYWATCHER_SYNSCAN_LEGACY = "SkyWatcher SynScan Legacy";
    public final static String MOUNT_EQMOD_MOUNT = "EQMod Mount";
    public final static String MOUNT_EQMOD_WITH_SKYSAFARI = "EQMod with SkySafari";
    public final static String MOUNT_TAG_VIXEN_WIRELESS_UNIT = "Vixen Wireless Unit";


    // -----------------------------------other-------------------------------------------------
    public final static String UDP_BROADCAST_IP = "255.255.255.255";
    public final static String URL_UPDATE_SOFTWARE = "https://astronomy-imaging-camera.com/qrcode/asiair.html";

    /**
     * Unlike most of the relative paths here, this name has no leading slash.
     */
    public final static String PATH_AUTORUN_UNZIP = "log";

    // android File Manage
    public static final String IMAGE_MGN_FIT_PATH = "/fit_img/";
    /**
     * These folder names have both a leading and a trailing slash, so a file name can be appended
     * directly after a base directory.
     */
    public static final String IMAGE_MGN_IMAGE_EDIT_PATH = "/edit_img/";
    public static final String IMAGE_MGN_IMAGE_PREVIEW_PATH = "/preview_img/";

    /**
     * Covers six suffixes in all-lower and all-upper case only; a mixed-case name such as ".Fit"
     * matches none of them if the comparison is case-sensitive.
     */
    public final static String[] imgSuffixs = {".fit", ".fts", ".fits", ".FIT", ".FTS", ".FITS"};


    /**
     * Evaluated once, when the class is first initialized, by asking the application instance for
     * its files directory. Every path below that is built from BASE_PATH inherits that value.
     */
    public final static String BASE_PATH = AirApplication.getInstance().getFilesDir().getAbsolutePath();

    /**
     * Empty until some code assigns a storage root; nothing in this class derives it.
     */
    public static String STORAGE_PATH = "";

    // 日志上报
    public final static String PATH_AUTORUN_FOLDER = Constants.BASE_PATH + "/running_log";
    /**
     * Built from PATH_AUTORUN_FOLDER, so it resolves to <base>/running_log/running_log.zip,
     * placing the archive inside the folder it is named after.
     */
    public final static String PATH_AUTORUN_ZIP_FILE = Constants.PATH_AUTORUN_FOLDER + "/running_log.zip";

    //for share target image in preview page
    public static String IMAGE_FILE_PATH_FOR_SHARE = "";

    /**
     * PATH_REPORT_IMAGE is the same folder as PATH_REPORT_FOLDER with a trailing slash. The logs
     * folder, readme and air zip sit inside that folder, while android_logger.zip sits beside it
     * in the base directory.
     */
    public final static String PATH_REPORT_FOLDER = Constants.BASE_PATH + "/logger";
    public final static String PATH_REPORT_LOCAL_LOGS = Constants.BASE_PATH + "/logger/logs";
    public final static String PATH_REPORT_ZIP_FILE = Constants.BASE_PATH + "/android_logger.zip";
    public final static String PATH_REPORT_IMAGE = Constants.BASE_PATH + "/logger/";
    public final static String PATH_REPORT_AIR_ZIP_FILE = Constants.BASE_PATH + "/logger/air_zip_data.zip";
    public final static String PATH_REPORT_README = Constants.BASE_PATH + "/logger/readme.txt";

    /**
     * A single path under the base directory with no trailing slash.
     */
    public final static String PATH_BIZ_FILE = Constants.BASE_PATH + "/biz_data";

    // 测试文件目录
    public final static String PATH_CPP_DIR = Constants.BASE_PATH + "/cpp_path/";
    /**
     * PATH_CPP_FILE lies under cpp_path1, not under PATH_CPP_DIR, whereas PATH_CPP_FILE1 lies
     * inside PATH_CPP_DIR; the two file paths differ only in that folder.
     */
    public final static String PATH_CPP_FILE = Constants.BASE_PATH + "/cpp_path1/java_sharp.png";
    public final static String PATH_CPP_FILE1 = Constants.BASE_PATH + "/cpp_path/java_sharp.png";

    /**
     * PATH_FIT_UNZIP_FILE lies inside PATH_FIT_UNZIP_FOLDER, while the zip path and the raw and
     * jpg paths are separate entries directly under the base directory.
     */
    public final static String PATH_FIT_ZIP_FILE = Constants.BASE_PATH + "/zip_data";
    public final static String PATH_FIT_UNZIP_FOLDER = Constants.BASE_PATH + "/unzip";
    public final static String PATH_FIT_UNZIP_FILE = Constants.BASE_PATH + "/unzip/raw_data";
    public final static String PATH_RAW_FILE = Constants.BASE_PATH + "/raw";
    public final static String PATH_JPG_FILE = Constants.BASE_PATH + "/jpg";
    /**
     * Uses BASE_PATH without the class qualifier, which inside this class refers to the same field
     * as Constants.BASE_PATH.
     */
    public final static String PATH_USER_FILE = BASE_PATH + "/ASIAIR_Images";

    public final static String PATH_REPORT_LOCAL_COMET_DATA = Constants.BASE_PATH + "/comet";
    /**
     * The comet and mount data folders are direct children of the base directory, like most other
     * derived paths here, and are fixed once class initialization has run.
     */
    public final static String PATH_REPORT_LOCAL_MOUNT_DATA = Constants.BASE_PATH + "/mount";


    public final static String GOOGLE_PLAY_PULIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqvjy0pSjwy7/G0HTZtDgORxBtSSTejw/koRjNA/MXZb4F0E/fggfC1PzsSgvtKMw3EPzCYuraCUthdj7ARvLdcF5snsSY0OGNTyZfLIRvKdI4F1hvIRACSKIus0J2yqURowodxDq/FVkZN9g8J4WAcFRRvGnXm698mzV0poVV3uXprJTpxTMpeLV90q0jjKa3AUyZxKROuiS7QWOYLOZY47KbniBoXc6/R2keQq7SCZv3hq3h0apup3TusWk6qrK3Z0Fx22bJggFDb2+FX/Wj0qlETvI9x1NCbX4q85Mg2Cs6Tf075jpsA8lvFxJjfD1kaJMvYiJnh9V95S819QP3wIDAQAB";

    public static final String PUB_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDRsuHZIML9s8t9wTOOx1RtpmbDGKurd1rPsv/OrrhQYQXrpuECRdd2KBHQm5N5Nevy17ryrCMSV1Gp4I+VuiNXqtibjO2KRq/AtsjrWCE7J11d3tjmbRB/mCcpRRRXA1JBpL9xhDuYG4VvqdNM9B328saLD1vnd/TYKsES7kXm2wIDAQAB";

    // asi_studio  官网
    public final static String URL_ASI_STUDIO_SOFTWARE_EN = "https://www.drabenix.com/software";

    // asi_studio  国内
    public final static String URL_ASI_STUDIO_SOFTWARE_CN = "https://www.drabenix.cn/downloads";

    // 触发类加载，完成静态量初始化
    public static void init() {}
}
