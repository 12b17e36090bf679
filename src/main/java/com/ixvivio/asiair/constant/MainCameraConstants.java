/*
 * Holds the fixed strings and ints that code uses to build and read JSON exchanged with a host:
 * control keys, event names, command names, device state values, page modes, recording formats,
 * autofocus trigger codes, and version and resource file names. Every member is a static final
 * field and no methods are declared, so there is no shared mutable state and no call order to
 * respect. The String and int fields are compile-time constants, so the compiler copies their
 * values into each class that uses them, and changing a value here means recompiling those classes
 * as well. Several strings appear under more than one field name, so a value alone does not reveal
 * which group it came from.
 */
package com.ixvivio.asiair.constant;

/**
 * Only static fields are declared, so members are read through the class name; no instance is
 * needed to reach any of them.
 */
public class MainCameraConstants {

    // 发给主机的 Json 的 Key
    public static final String CONTROL_TYPE_GAIN = "Gain";
    /**
     * "Temperature" is also the value of EVENT_TEMPERATURE further down, so String.equals cannot
     * tell this control key from that event name; the context of the comparison has to decide
     * which one is meant.
     */
    public static final String CONTROL_TYPE_TEMP = "Temperature";
    public static final String CONTROL_TYPE_TARGET_TEMP = "TargetTemp";
    public static final String CONTROL_TYPE_COOLER_ON = "CoolerOn";
    public static final String CONTROL_TYPE_ANTI_DEW = "AntiDewHeater";
    public static final String CONTROL_TYPE_FAN_HALF_SPEED = "FanHalfSpeed";
    public static final String CONTROL_TYPE_LED_ON = "LedOn";
    public static final String CONTROL_TYPE_OFFSET = "Offset";
    public static final String CONTROL_TYPE_FRAME_SIZE = "FrameSize";
    public static final String CONTROL_TYPE_BLUE = "Blue";
    public static final String CONTROL_TYPE_MONO_BIN = "MonoBin";
    /**
     * "Exposure" is also the value of EVENT_LOOPING_EXPOSURES, so a string match alone cannot
     * separate this control key from that event.
     */
    public static final String CONTROL_TYPE_EXPOSURE = "Exposure";
    public static final String CONTROL_TYPE_RED = "Red";
    public static final String CONTROL_TYPE_HARDWARE_BIN = "HardwareBin";
    public static final String CONTROL_TYPE_IOS = "ISO";
    /**
     * String comparison is case-sensitive. The lowercase keys from here down to capturetarget must
     * stay lowercase even though the earlier keys such as "Gain" are capitalised.
     */
    public static final String CONTROL_TYPE_CABLE_SNAP = "cablesnap";
    public static final String CONTROL_TYPE_ZOOM_POS = "zoomposition";
    public static final String CONTROL_TYPE_PREVIEW_ZOOM = "previewzoom";
    public static final String CONTROL_TYPE_BATTERY_LEVEL = "batterylevel";
    /**
     * This key is "CoolPowerPerc", while EVENT_COOLPOWERPERC holds "CoolerPower". The two differ
     * by value and cannot be used in place of each other.
     */
    public static final String CONTROL_TYPE_COOL_POWER_PERC = "CoolPowerPerc";
    public static final String CONTROL_TYPE_CAPTURE_TARGET = "capturetarget";

    // Event
    public static final String EVENT_CAA_CHANGE = "CAAChange";
    /**
     * Event names are matched by exact string, so case matters. For example, EVENT_COOL_WORKING is
     * lowercase "cooling" while most of its neighbours start with a capital letter.
     */
    public static final String EVENT_CAMERA_STATE_CHANGE = "CameraStateChange";
    public static final String EVENT_DITHER = "Dither";
    public static final String EVENT_SETTLE = "Settle";
    public static final String EVENT_PLATE_SOLVE = "PlateSolve";
    public static final String EVENT_SAVE_IMAGE = "SaveImage";
    public static final String EVENT_STACK = "Stack";
    public static final String EVENT_MERIDIAN_FLIP = "MeridianFlip";
    public static final String EVENT_TARGET = "Target";
    public static final String EVENT_SEQUENCE = "Sequence";
    public static final String EVENT_AUTO_FOCUS = "AutoFocus";
    public static final String EVENT_CAA_MOVE = "CAAMove";
    public static final String EVENT_WHEEL_MOVE = "WheelMove";
    public static final String EVENT_WHEEL_CALIBRATE = "WheelCalibrate";
    public static final String EVENT_FOCUSER_MOVE = "FocuserMove";
    /**
     * The field name says CoolPowerPerc but the value is "CoolerPower". Only the value is
     * compared, so the name gives no guide to the wire string.
     */
    public static final String EVENT_COOLPOWERPERC = "CoolerPower";
    public static final String EVENT_TEMPERATURE = "Temperature";
    public static final String EVENT_AUTO_EXP = "AutoExp";
    public static final String EVENT_SCOPE_GOTO_4700 = "ScopeGoto";
    public static final String EVENT_LOOPING_FRAMES = "LoopingFrames";
    /**
     * This has the same value as CONTROL_TYPE_EXPOSURE. Code that switches on a string with both
     * in scope can reach only one branch for "Exposure".
     */
    public static final String EVENT_LOOPING_EXPOSURES = "Exposure";
    public static final String EVENT_COOL_TOO_SLOW = "CoolTooSlow";
    public static final String EVENT_AUTO_GOTO = "AutoGoto";
    public static final String EVENT_AUTO_GOTO_STEP = "AutoGotoStep";
    public static final String EVENT_ANNOTATE_STAR = "Annotate";
    public static final String EVENT_FIND_STAR = "FindStar";
    public static final String EVENT_SOLVE_ANGLE_UPDATE = "SolveAngleUpdate";
    public static final String EVENT_BATCH_STACK = "BatchStack";
    public static final String EVENT_PLANET_STACK_EVENT = "PlanetStack";
    public static final String EVENT_DISK_EJECT = "DiskEject";
    public static final String EVENT_AVI_RECORD = "AviRecord";
    public static final String EVENT_GUIDING_DITHERED = "GuidingDithered";
    public static final String EVENT_EXPORT_IMAGE = "ExportImage";
    /**
     * "cooling" is also CAMERA_STATE_COOL. A lookup keyed on the string merges this event with
     * that camera state unless the caller keeps event and state handling apart.
     */
    public static final String EVENT_COOL_WORKING = "cooling";
    public static final String EVENT_RESTART_GUIDE_EVENT = "RestartGuide";
    public static final String EVENT_FIRST_DELAY = "FirstDelay";
    public static final String EVENT_FRAME_DELAY = "FrameDelay";
    public static final String EVENT_TARGET_DELAY = "TargetDelay";
    public static final String EVENT_3PPA = "3PPA";
    public static final String EVENT_WARNING = "Warning";
    /**
     * Unlike the other event names, this value is lowercase with an underscore, so it will not
     * match a capitalised "JpgFormat"-style string.
     */
    public static final String EVENT_WARNING_JPG_FORMAT = "jpg_format";
    public static final String EVENT_FORMAT_DRIVE = "FormatDrive";
    public static final String EVENT_RTMP = "RTMP";
    public static final String EVENT_ALERT = "Alert";
    public static final String EVENT_SEND_STOPPED = "SendStopped";

    public static final String EVENT_PLAYBACK_RTMP = "AviRtmp";
    public static final String EVENT_AUTO_OPEN_DEVICE = "AutoOpenDevice";
    public static final String EVENT_NGINX = "Nginx";

    public static final String EVENT_APP_VERSION = "Version";
    public static final String EVENT_PI_STATUS = "PiStatus";
    public static final String EVENT_DEVICE_CHANGE = "DeviceChange";
    public static final String EVENT_STATION = "Station";

    // CMD
    public static final String CMD_GET_IMAGE_SAVE_PATH = "get_image_save_path";
    public static final String CMD_SET_IMAGE_SAVE_PATH = "set_image_save_path";
    public static final String CMD_GET_SETTING = "get_setting";
    public static final String CMD_SET_SETTING = "set_setting";
    public static final String CMD_GET_ROI = "get_subframe";
    public static final String CMD_SET_ROI = "set_subframe";
    /**
     * The heartbeat is sent under the name "test_connection". Nothing in the value mentions a
     * heartbeat.
     */
    public static final String CMD_HEART_BEAT = "test_connection";
    public static final String CMD_OPEN_CAMERA = "open_camera";
    public static final String CMD_START_EXPOSURE = "start_exposure";
    public static final String CMD_SCAN_AIR = "scan_air";
    public static final String CMD_GET_PI_INFO = "pi_get_info";
    public static final String CMD_GET_TIME = "pi_get_time";
    public static final String CMD_PI_ENCRYPT = "pi_encrypt";
    public static final String CMD_STOP_EXPOSURE = "stop_exposure";
    public static final String CMD_AIR_LOG = "get_server_log";
    public static final String CMD_CHECK_VERIFY = "pi_is_verified";
    public static final String CMD_OPEN_CAA = "open_caa";
    public static final String CMD_CLOSE_CAA = "close_caa";
    public static final String CMD_GET_CONTROLS = "get_controls";
    public static final String CMD_GET_CONTROL_VALUE = "get_control_value";
    public static final String CMD_SET_CONTROL_VALUE = "set_control_value";
    public static final String CMD_GET_FOCUSER_POSTION = "get_focuser_position";
    public static final String CMD_GET_TARGET_SEQUENCE = "get_target_sequences";
    public static final String CMD_SET_SEQUENCE = "set_sequence";
    public static final String CMD_SET_PLAN = "set_plan";
    public static final String CMD_GET_PLAN = "get_plan";

    /**
     * The image-file commands below mostly use a get_/set_ prefix with "img_file". Two exceptions
     * are CMD_CHANGE_IMG_FILE_NAME, which sends "file_rename", and CMD_DELETE_IMG_FILE, which
     * sends "delete_image".
     */
    public static final String CMD_CHANGE_IMG_FILE_NAME = "file_rename";
    public static final String CMD_GET_IMG_FILE = "get_img_file";
    public static final String CMD_GET_IMG_FILE_IN_JPG = "get_img_file_in_jpg";
    public static final String CMD_GET_IMG_FILE_INFO = "get_img_file_info";
    public static final String CMD_SET_IMG_FILE_INFO = "set_img_file_info";
    public static final String CMD_GET_IMG_THUMBNAIL = "get_img_thumbnail";
    public static final String CMD_GET_FIT_FILE = "get_fits_file";
    public static final String CMD_DELETE_IMG_FILE = "delete_image";
    public static final String CMD_SAVE_IMAGE = "save_image";
    /**
     * The field says disk space but the value is "get_disk_volume"; only the value reaches the
     * host.
     */
    public static final String CMD_GET_DISK_SPACE = "get_disk_volume";
    public static final String CMD_SET_WHEEL_POSITION = "set_wheel_position";
    public static final String CMD_GET_WHEEL_POSITION = "get_wheel_position";
    public static final String CMD_GET_WHEEL_SETTING = "get_wheel_setting";
    public static final String CMD_SET_WHEEL_SETTING = "set_wheel_setting";
    /**
     * This value puts the verb first, "list_plan", unlike the get_ prefix its field name suggests.
     */
    public static final String CMD_GET_PLAN_LIST = "list_plan";
    public static final String CMD_DELETE_PLAN = "delete_plan";

    public static final String CMD_START_AUTO_GOTO_PIXEL = "start_auto_goto_pixel";
    public static final String CMD_STOP_SEND = "stop_send";

    public static final String CMD_GET_PLANET_DATA = "get_planet_position";
    public static final String CMD_START_PLANET_STACK = "start_planet_stack";
    public static final String CMD_STOP_PLANET_STACK = "stop_planet_stack";
    public static final String CMD_CLEAR_PLANET_STACK = "clear_planet_stack";

    public static final String CMD_GET_FOCUSER_STATE = "get_focuser_state";
    public static final String CMD_FOCUSER_ORDER_MOVE = "move_focuser";
    public static final String CMD_FOCUSER_ORDER_STOP = "stop_focuser";
    public static final String CMD_CLOSE_FOCUSER = "close_focuser";

    public static final String CMD_GET_WHEEL_STATE = "get_wheel_state";
    public static final String CMD_WHEEL_CALIBRATE = "calibrate_wheel";
    public static final String CMD_CLOSE_WHEEL = "close_wheel";

    public static final String CMD_CHECK_CAN_ABORT_EXPOSE = "can_abort_expose";
    public static final String CMD_GET_DITHER = "get_dither";
    public static final String CMD_SET_DITHER = "set_dither";

    public static final String CMD_GET_FILENAME_RULE = "get_img_name_field";
    public static final String CMD_SET_FILENAME_RULE = "set_img_name_field";

    public static final String CMD_CHECK_NEED_REBOOT = "need_reboot";

    /**
     * Together with the total-page and by-page commands that follow, these form a paged family of
     * image file queries, each with its own value.
     */
    public static final String CMD_GET_IMG_PAGE_THUMBNAIL = "get_img_page_thumbnail";
    public static final String CMD_GET_IMG_FILE_TOTAL_PAGE = "get_img_file_page_number";

    public static final String CMD_GET_IMG_FILE_BY_PAGE = "get_img_file_page_name";

    /**
     * The value is sent exactly as written, so its spelling must stay as it is even where it
     * differs from the field name; CMD_STOP_AUTO_FOCUS has the same ending.
     */
    public static final String CMD_START_AUTO_FOCUS = "start_auto_focuse";
    public static final String CMD_STOP_AUTO_FOCUS = "stop_auto_focuse";
    /**
     * The field name ends DC_AV, but the command value is "get_power_supply".
     */
    public static final String CMD_GET_DC_AV = "get_power_supply";

    public static final String CMD_GET_FOCAL_LENGTH = "get_focal_length";
    public static final String CMD_GET_SOLVE_RESULT = "get_solve_result";

    public static final String CMD_SET_FOCAL_LENGTH = "set_focal_length";
    public static final String CMD_START_SOLVE = "start_solve";
    public static final String CMD_STOP_SOLVE = "stop_solve";
    public static final String CMD_GET_LAST_SOLVE_RESULT = "get_last_solve_result";

    public static final String CMD_GET_CALIB_FRAM_NAME = "get_calib_frame";

    public static final String CMD_GET_CAA_VALUE = "get_caa_value";
    public static final String CMD_GET_CAA_INFO = "get_caa_info";

    /**
     * The trailing "2" is part of the command value, so "pi_output_get" without it is a different
     * string.
     */
    public static final String CMD_GET_DC_OUTPUT = "pi_output_get2";
    public static final String CMD_SET_DC_OUTPUT = "pi_output_set2";
    public static final String CMD_GET_CONNECTED_MOUNT_INFO = "get_connected_mount_info";
    public static final String CMD_SCOPE_SET_MOUNT_INFO = "scope_set_mount_info";
    public static final String CMD_GET_AM5_SOUND = "scope_get_beep_volume";
    public static final String CMD_SET_AM5_SOUND = "scope_set_beep_volume";
    public static final String CMD_UPDATE_COMET_TXT = "update_comet_txt";

    /**
     * Commands with the "pi_" prefix, such as these two and the station group below, are kept
     * together in the value even though their field names drop the prefix.
     */
    public static final String CMD_GET_ETH0_STATE = "pi_eth0_state";
    public static final String CMD_SET_ETH0_STATE = "pi_set_eth0";

    public static final String CMD_GET_3P_STATE = "get_3p_pa_state";
    public static final String CMD_START_PA = "start_polar_align";

    public static final String CMD_GET_3P_SETTING = "get_3p_pa_setting";
    public static final String CMD_SET_3P_SETTING = "set_3p_pa_setting";

    public static final String CMD_SCOPE_START_AUTO_GOTO = "start_auto_goto";
    public static final String CMD_SCOPE_STOP_AUTO_GOTO = "stop_auto_goto";
    public static final String CMD_GET_APP_SETTING = "get_app_setting";
    public static final String CMD_GET_FOCUSER_SETTING = "get_focuser_setting";
    public static final String CMD_SET_FOCUSER_SETTING = "set_focuser_setting";
    public static final String CMD_SET_APP_SETTING = "set_app_setting";
    public static final String CMD_STOP_PA = "stop_polar_align";
    public static final String CMD_PAUSE_3PPA = "pause_polar_align";

    public static final String CMD_GET_APP_STATE = "get_app_state";
    public static final String CMD_GET_FUNC_STATE = "get_func_state";

    public static final String CMD_GET_CAMERA_STATE = "get_camera_state";
    public static final String CMD_GET_ANNOTATE_RESULT = "get_annotate_result";

    /**
     * All nine station commands from here on share the "pi_station_" prefix in their values, while
     * their field names use words like SET_ONE_NETWORK and CONNECT_ONE_NETWORK that do not appear
     * in the values.
     */
    public static final String CMD_STATION_GET_STATE = "pi_station_state";
    public static final String CMD_STATION_OPEN = "pi_station_open";
    public static final String CMD_STATION_AUTO_CONNECT = "pi_station_auto_connect";
    public static final String CMD_STATION_SET_ONE_NETWORK = "pi_station_set";
    public static final String CMD_STATION_GET_SETUP_LIST = "pi_station_list";
    public static final String CMD_STATION_CONNECT_ONE_NETWORK = "pi_station_select";
    public static final String CMD_STATION_REMOVE = "pi_station_remove";
    public static final String CMD_STATION_CLOSE = "pi_station_close";
    public static final String CMD_STATION_SCAN = "pi_station_scan";
    public static final String CMD_STOP_ANNOTATE = "stop_annotate";
    public static final String CMD_START_ANNOTATE = "start_annotate";
    public static final String CMD_GET_LIST = "get_list";

    public static final String CMD_FORMAT_DRIVE = "format_drive";
    public static final String CMD_GET_CAMERA_BIN = "get_camera_bin";
    public static final String CMD_SET_CAMERA_BIN = "set_camera_bin";
    /**
     * The field says MAIN_CAMERAS but the value is just "get_connected_cameras".
     */
    public static final String CMD_GET_CONNECTED_MAIN_CAMERAS = "get_connected_cameras";
    public static final String CMD_GET_CONNECTED_FOCUSER = "get_connected_focuser";
    public static final String CMD_GET_CONNECTED_CAA = "get_connected_caa";

    public static final String CMD_SET_TEST_SETTING = "set_test_setting";
    public static final String CMD_GET_TEST_SETTING = "get_test_setting";
    public static final String CMD_GET_CALIB_PARAM = "get_calib_param";
    public static final String CMD_SET_CALIB_PARAM = "set_calib_param";
    public static final String CMD_SET_CAA_SETTING = "set_caa_setting";
    public static final String CMD_SET_FOCUSER_VALUE = "set_focuser_value";
    public static final String CMD_GET_FOCUSER_VALUE = "get_focuser_value";
    public static final String CMD_GET_CONNECTED_WHEELS = "get_connected_wheels";
    public static final String CMD_OPEN_FOCUSER = "open_focuser";
    public static final String CMD_OPEN_WHEEL = "open_wheel";
    public static final String CMD_CLOSE_CAMERA = "close_camera";

    /**
     * This "get_stack_setting" is a different string from CMD_GET_STACK_CONFIG further down, which
     * holds "get_batch_stack_setting". The two name separate commands.
     */
    public static final String CMD_GET_STACK_SETTING = "get_stack_setting";
    public static final String CMD_SET_STACK_SETTING = "set_stack_setting";
    public static final String CMD_SET_PAGE = "set_page";
    public static final String CMD_GET_AP_INFO = "pi_get_ap";
    public static final String CMD_SET_TIME = "pi_set_time";

    public static final String CMD_RESET_SEQUENCE_PROGRESS = "reset_sequence_progress";
    public static final String CMD_GET_GAIN_SEGMENT = "get_gain_segment";
    public static final String CMD_CLEAR_AUTOSAVE_ERR = "clear_autosave_err";
    public static final String CMD_SET_WHEEL_SLOT_NAMES = "set_wheel_slot_name";
    public static final String CMD_GET_WHEEL_SLOT_NAMES = "get_wheel_slot_name";
    public static final String CMD_SET_WHEEL_UNIDIRECTION = "set_wheel_unidirection";
    public static final String CMD_SET_CALIB_FRAM_NAME = "set_calib_frame";
    public static final String CMD_GET_CAMERA_EXP_AND_BIN = "get_camera_exp_and_bin";
    public static final String CMD_DEL_LIST = "del_list";
    public static final String CMD_IMPORT_PLAN = "import_plan";


    public static final String CMD_CLEAR_SEQUENCE = "clear_sequence";
    /**
     * The field says CURRENT_PLAN but the value asks for "get_enabled_plan".
     */
    public static final String CMD_GET_CURRENT_PLAN = "get_enabled_plan";
    public static final String CMD_SHUTDOWN = "pi_shutdown";
    public static final String CMD_STATION_REBOOT = "pi_reboot";

    public static final String CMD_GET_CURRENT_IMG = "get_current_img";
    public static final String CMD_GET_STACK_IMG = "get_stacked_img";
    public static final String CMD_GET_AUTO_FOCUS_IMG = "get_auto_focus_img";

    public static final String CMD_IS_IMG_FILE_ANNOTATED = "is_img_file_annotated";

    public static final String CMD_START_EXPORT = "start_export_image";
    public static final String CMD_START_FIND_STAR = "start_find_star";
    public static final String CMD_GET_FIND_STAR_RESULT = "get_find_star_result";
    public static final String CMD_STOP_EXPORT = "stop_export_image";
    public static final String CMD_STOP_FIND_STAR = "stop_find_star";

    public static final String CMD_GET_CAA_STATE = "get_caa_state";
    public static final String CMD_MOVE_CAA = "move_caa";
    public static final String CMD_STOP_CAA = "stop_caa";
    public static final String CMD_SET_MERID_SETTING = "set_merid_setting";

    public static final String CMD_RENAME_LIST = "rename_list";

    public static final String CMD_GET_MERID_DELTA = "get_merid_delta";

    public static final String CMD_GET_MERID_SETTING = "get_merid_setting";
    /**
     * This is a JSON key, not a command, even though it sits among the commands. Its KEY_ prefix
     * marks the difference.
     */
    public static final String KEY_MERID_SETTING_RECALIBRATE = "merid_recalibrate";

    public static final String CMD_DELETE_SEQUENCE = "delete_sequence";

    public static final String CMD_SET_SEQUENCE_SETTING = "set_sequence_setting";

    public static final String CMD_GET_SEQUENCE_SETTING = "get_sequence_setting";
    public static final String CMD_ADD_LIST = "add_list";
    public static final String CMD_ADD_OBJ = "add_obj";
    public static final String CMD_DEL_OBJ = "del_obj";
    public static final String CMD_GET_OBJ = "get_obj";
    public static final String CMD_EJECT_DISK = "eject_disk";
    public static final String CMD_RESET_PLAN = "reset_plan";
    public static final String CMD_CLEAR_PLAN = "clear_plan";

    /**
     * The clear value is "clear_downgrade" without a trailing d, while the query beside it is
     * "is_downgraded". Each must be matched exactly.
     */
    public static final String CMD_CLEAR_DOWNGRADED = "clear_downgrade";
    public static final String CMD_IS_DOWNGRADED = "is_downgraded";

    public static final String CMD_SET_CAA_VALUE = "set_caa_value";

    public static final String CMD_GET_CAMERA_INFO = "get_camera_info";
    /**
     * These three AUTO_GOTO_FUNC values name goto functions rather than commands. Their snake_case
     * strings are distinct from CMD_START_AUTO_GOTO_PIXEL's "start_auto_goto_pixel".
     */
    public static final String AUTO_GOTO_FUNC_PIXEL = "goto_pix";
    public static final String AUTO_GOTO_FUNC_RA_DEC = "goto_ra_dec";
    public static final String AUTO_GOTO_FUNC_MERID_FLIP = "merid_flip";

    // 状态
    public static final String CAMERA_STATE_IDLE = "idle";
    /**
     * The field says CLOSED but the value is "close", the same value the wheel, focuser and CAA
     * closed states use.
     */
    public static final String CAMERA_STATE_CLOSED = "close";
    public static final String CAMERA_STATE_COOL = "cooling";
    public static final String CAMERA_STATE_EXPOSE = "expose";
    /**
     * "expose" and "exposing" are separate values. An equals check for one does not match the
     * other.
     */
    public static final String CAMERA_STATE_EXPOSING = "exposing";
    public static final String CAMERA_STATE_DOWNLOAD = "download";
    public static final String CAMERA_STATE_FRAME_DELAY = "frame_delay";
    public static final String CAMERA_STATE_FIRST_DELAY = "first_delay";
    public static final String CAMERA_STATE_TARGET_DELAY = "target_delay";
    public static final String CAMERA_STATE_DITHER_SETTLING = "dither_settling";
    public static final String CAMERA_STATE_GUIDE_SETTLING = "guide_settling";
    public static final String CAMERA_STATE_ERROR = "error";
    public static final String CAMERA_STATE_MERIDIAN_FLIP = "meridian_flip";
    public static final String CAMERA_STATE_CHANGE_TARGET = "change_target";
    public static final String CAMERA_STATE_CHANGE_TARGET_AUTO_GOTO = "auto_goto";
    /**
     * The value contains a hyphen, "re-calibration", unlike the underscored states above it.
     */
    public static final String CAMERA_STATE_CHANGE_TARGET_RE_CALIBRATION = "re-calibration";


    /**
     * Each wheel state except "moving" and "calibrating" has the same value as a camera state,
     * such as "idle" and "close".
     */
    public static final String WHEEL_STATE_IDLE = "idle";
    public static final String WHEEL_STATE_MOVING = "moving";
    public static final String WHEEL_STATE_CLOSED = "close";
    public static final String WHEEL_STATE_ERROR = "error";
    public static final String WHEEL_STATE_CALIBRATING = "calibrating";


    /**
     * Only three focuser states are declared here, and their values equal the CAA states below, so
     * the same strings serve both devices.
     */
    public static final String FOCUSER_STATE_IDLE = "idle";
    public static final String FOCUSER_STATE_MOVING = "moving";
    public static final String FOCUSER_STATE_CLOSE = "close";

    public static final String CAA_STATE_IDLE = "idle";
    public static final String CAA_STATE_MOVING = "moving";
    public static final String CAA_STATE_CLOSE = "close";
    /**
     * These stack, streaming and AVI recording commands follow the state constants but are
     * commands like the earlier CMD_ fields, as their prefix shows.
     */
    public static final String CMD_START_STACK = "start_stack";
    public static final String CMD_STOP_STACK = "stop_stack";
    public static final String CMD_SET_STACK_TYPE = "set_stack_type";
    public static final String CMD_SAVE_STACK = "save_stack";
    public static final String CMD_CLEAR_STACK = "clear_stack";
    public static final String CMD_STACK_INFO = "get_stack_info";
    /**
     * Starting a stream sends "begin_streaming" while stopping it sends "stop_streaming". The two
     * verbs differ, so neither can be built from the other by swapping a prefix.
     */
    public static final String CMD_START_STREAM = "begin_streaming";
    public static final String CMD_STOP_STREAM = "stop_streaming";
    public static final String CMD_START_RECORD_AVI = "start_record_avi";
    public static final String CMD_STOP_RECORD_AVI = "stop_record_avi";
    /**
     * The page mode values are short lowercase words. CMD_SET_PAGE is the command whose name
     * matches this group, though nothing here links the two.
     */
    public static final String PAGE_MODE_PREVIEW = "preview";
    public static final String PAGE_MODE_PA = "pa";
    public static final String PAGE_MODE_FOCUS = "focus";
    public static final String PAGE_MODE_PLAN = "plan";
    public static final String PAGE_MODE_STACK = "stack";
    public static final String PAGE_MODE_AUTOSAVE = "autosave";
    public static final String PAGE_MODE_RTMP = "rtmp";

    /**
     * KEY_FORMAT_ALL is "mp4+avi", the two single formats joined with a plus sign. An equals check
     * against "mp4" or "avi" alone will not match it.
     */
    public static final String KEY_FORMAT_MP4 = "mp4";
    public static final String KEY_FORMAT_AVI = "avi";
    public static final String KEY_FORMAT_ALL = "mp4+avi";

    public static final String CMD_SET_RTMP_CONFIG = "set_rtmp_config";
    public static final String CMD_GET_RTMP_CONFIG = "get_rtmp_config";
    /**
     * Playback commands use "avi_rtmp" in their values, and the matching event EVENT_PLAYBACK_RTMP
     * is "AviRtmp". Field names say RTMP_PLAYBACK instead.
     */
    public static final String CMD_START_RTMP_PLAYBACK = "start_avi_rtmp";
    public static final String CMD_STOP_RTMP_PLAYBACK = "stop_avi_rtmp";
    public static final String CMD_START_BATCH_STACK = "start_batch_stack";
    public static final String CMD_STOP_BATCH_STACK = "stop_batch_stack";

    /**
     * The batch stack thumbnail, config and file commands all carry "batch_stack" in their values.
     * The config pair reads and writes "batch_stack_setting", which is separate from the plain
     * stack settings.
     */
    public static final String CMD_GET_IMG_THUMBNAIL_BATCH_STACK = "get_batch_stack_thumbnail";
    public static final String CMD_GET_STACK_CONFIG = "get_batch_stack_setting";
    public static final String CMD_SET_STACK_CONFIG = "set_batch_stack_setting";

    public static final String CMD_DEL_BATCH_STACK_FILE = "del_batch_stack_file";
    public static final String CMD_CLEAR_BATCH_STACK = "clear_batch_stack";
    public static final String CMD_START_DEMONSTRATE = "start_demonstrate";
    public static final String CMD_STOP_DEMONSTRATE = "stop_demonstrate";
    /**
     * The polar-align image commands differ only in their get_, set_ and rm_ prefixes before
     * "polar_align_image".
     */
    public static final String CMD_PA_GET_POLAR_ALIGN_IMAGE = "get_polar_align_image";
    public static final String CMD_PA_SET_POLAR_ALIGN_IMAGE = "set_polar_align_image";
    public static final String CMD_PA_RM_POLAR_ALIGN_IMAGE = "rm_polar_align_image";
    public static final String CMD_PA_GET_POLAR_AXIS = "get_polar_axis";


    /**
     * 0: manual
     * 1: on temperature change
     * 2: on elapsed time
     * 3: filter wheel change
     * 4: before capture change
     * 5: meridian flip change
     * 6: continue
     */
    public static final int CODE_AF_TRIGGER_MANUAL = 0;
    /**
     * The trigger codes run contiguously from 0 to 6 with no gaps or repeats. These ints, not the
     * field names, are what get compared, so renumbering one changes its meaning everywhere it is
     * used.
     */
    public static final int CODE_AF_TRIGGER_TEMP_CHANGE = 1;
    public static final int CODE_AF_TRIGGER_TIME_CHANGE = 2;
    public static final int CODE_AF_TRIGGER_WHEEL_CHANGE = 3;
    public static final int CODE_AF_TRIGGER_BEFORE_CAPT_CHANGE = 4;
    public static final int CODE_AF_TRIGGER_MERID_FLIP_CHANGE = 5;
    /**
     * This is the highest code, so the range of valid trigger values is 0 through 6 inclusive.
     */
    public static final int CODE_AF_TRIGGER_CONTINUE_CHANGE = 6;

    /**
     * This version is kept as a String. Comparing it with equals or compareTo is textual, and for
     * digit strings of equal length textual order matches numeric order.
     */
    public static final String SKYMAP_VERSION = "202403120000";
    /**
     * Each version name string is paired with an int code. The codes are plain ints, so they can
     * be compared numerically with < and >, unlike the String version above.
     */
    public static final String NEW_SERVER_VERSION_NAME_PI3 = "air_pi3";
    public static final int NEW_SERVER_VERSION_CODE_PI3 = 1093;
    public static final String NEW_SERVER_VERSION_NAME_PI4 = "air_pi4";
    public static final int NEW_SERVER_VERSION_CODE_PI4 = 1181;
    /**
     * The value is a complete file name with its .txt extension. The digits are part of the name
     * and are compared as text.
     */
    public static final String COMET_FILE_NAME = "Soft03Cmt_1693490881.txt";

    /**
     * The value is a complete file name ending in .db. Changing any part of it refers to a
     * different file.
     */
    public static final String STARS_DB_NAME = "star_db_5.1.5_240805.db";

    /**
     * This is a third name and code pair with the same shape as the two pairs above, a String name
     * alongside an int code.
     */
    public static final String NEW_SERVER_VERSION_NAME_PI_CAMERA = "air_pi_camera";
    public static final int NEW_SERVER_VERSION_CODE_PI_CAMERA = 4135;


}
