/*
 * Holds, as public static final fields, the fixed strings for guide camera, guiding, mount and
 * scope commands. It also holds the state, mode, direction, settle and capability words used with
 * those commands, the event names, and one integer timeout. Every field is a compile-time
 * constant, so the Java compiler copies its value into each class that reads it. Changing a value
 * here means recompiling those classes too. The class has no methods and no state beyond these
 * fields.
 */
package com.ixvivio.asiair.constant;

/**
 * Only static fields are declared, so an instance would carry no data, and members are read
 * through the class name.
 */
public class GuiderCameraConstants {

    /**
     * Command values are lower case with underscores, and most settings come as a pair whose
     * values differ only in the get_ or set_ prefix.
     */
    public static final String CMD_GET_CAMERA_BINNING = "get_camera_binning";
    public static final String CMD_SET_CAMERA_BINNING = "set_camera_binning";
    /**
     * The Java name mentions guide cameras, but the value has no guide word in it, so search for
     * the literal as written.
     */
    public static final String CMD_GET_CONNECTED_GUIDE_CAMERAS = "get_connected_cameras";
    public static final String CMD_GET_IMG_SIZE = "get_img_size";
    public static final String CMD_GET_GAIN_SEGMENT = "get_gain_segment";
    public static final String CMD_GET_EXPOSURE = "get_exposure";
    public static final String CMD_GET_GAIN = "get_gain";
    public static final String CMD_SET_GAIN = "set_gain";
    /**
     * The value uses the short form idx, unlike the spelled-out constant name, so a text search
     * for the index command needs the short spelling.
     */
    public static final String CMD_SET_CAMERA_INDEX = "set_camera_idx";
    public static final String CMD_GET_STAR_IMAGE = "get_star_image";
    public static final String CMD_SET_LOCK_POSITION = "set_lock_position";
    public static final String CMD_GET_LOCK_POSITION = "get_lock_position";
    public static final String CMD_SET_SEARCH_REGION = "set_search_region";
    public static final String CMD_GET_SEARCH_REGION = "get_search_region";

    /**
     * These three are single actions with no get/set partner.
     */
    public static final String CMD_LOOP = "loop";
    public static final String CMD_FIND_STAR = "find_star";
    public static final String CMD_SAVE_IMAGE = "save_image";

    public static final String CMD_GET_ALGO_PARAM = "get_algo_param";
    public static final String CMD_SET_ALGO_PARAM = "set_algo_param";

    public static final String CMD_GET_USER_LOCATION = "get_user_location";
    public static final String CMD_SET_USER_LOCATION = "set_user_location";
    /**
     * The calibration names and values do not line up word for word; for example, the flip-state
     * getter's value is get_flip_calibration.
     */
    public static final String CMD_CLEAR_CALIBRATE = "clear_calibration";
    public static final String CMD_FLIP_CALIBRATE = "flip_calibration";
    public static final String CMD_GET_FLIP_STATE = "get_flip_calibration";
    public static final String CMD_GET_CALIBRATED = "get_calibrated";
    public static final String CMD_GET_RA_DEC_ANGLE = "get_ra_dec_angle";
    public static final String CMD_GUIDE_GET_CAMERA_INFO = "get_camera_info";
    public static final String CMD_GET_DEC_GUIDE_MODE = "get_dec_guide_mode";
    public static final String CMD_SET_DEC_GUIDE_MODE = "set_dec_guide_mode";

    /**
     * The guide command here shares no prefix with the get_ra_dec_history and get_app_state values
     * beside it, so grouping by value text does not follow these Java groupings.
     */
    public static final String CMD_GUIDE = "guide";
    public static final String CMD_GET_RA_DEC_HISTORY = "get_ra_dec_history";
    public static final String CMD_GUIDE_GET_APP_STATE = "get_app_state";
    public static final String CMD_GUIDE_STOP_CAPTURE = "stop_capture";

    /**
     * Most mount commands start with scope_. Several below, such as get_mount_index,
     * mount_can_sync, mount_sync and get_mount_list, do not, so that prefix alone does not pick
     * out every mount command.
     */
    public static final String CMD_SCOPE_GET_MOUNT_TYPE = "scope_get_mount_type";
    public static final String CMD_SCOPE_SET_MOUNT_TYPE = "scope_set_mount_type";
    public static final String CMD_SCOPE_GET_MODE = "scope_get_mode";
    public static final String CMD_SCOPE_SET_MODE = "scope_set_mode";
    public static final String CMD_SCOPE_GET_TRACK_STATE = "scope_get_track_state";
    public static final String CMD_SCOPE_SET_TRACK_STATE = "scope_set_track_state";
    public static final String CMD_SCOPE_HORIZ_COORD = "scope_get_horiz_coord";
    public static final String CMD_SCOPE_GET_TRACK_MODE = "scope_get_track_mode";
    public static final String CMD_SCOPE_SET_TRACK_MODE = "scope_set_track_mode";
    public static final String CMD_SCOPE_GET_SLEW_RATE = "scope_get_slew_rate";
    public static final String CMD_SCOPE_GET_HALF_SPEED = "scope_get_half_speed";


    public static final String CMD_GET_MOUNT_INDEX = "get_mount_index";

    public static final String CMD_SCOPE_SYNC = "scope_sync";
    public static final String CMD_MOUNT_CAN_SYNC = "mount_can_sync";
    public static final String CMD_MOUNT_SYNC = "mount_sync";

    public static final String CMD_SELECT_MOUNT_LIST_INDEX = "select_mount_list_index";


    public static final String CMD_SCOPE_GOTO = "scope_goto";

    public static final String CMD_GET_MOUNT_LIST = "get_mount_list";

    public static final String CMD_SCOPE_GET_TIME = "scope_get_time";
    public static final String CMD_SCOPE_SET_TIME = "scope_set_time";

    public static final String CMD_SCOPE_GET_LOCATION = "scope_get_location";
    public static final String CMD_SCOPE_SET_LOCATION = "scope_set_location";

    public static final String CMD_MOUNT_GET_RA_DEC = "scope_get_ra_dec";

    public static final String CMD_SCOPE_MOVE = "scope_move";
    /**
     * The value is the abort-slew string, not a park word, despite the stop-park Java name.
     */
    public static final String CMD_SCOPE_STOP_PARK = "scope_abort_slew";
    public static final String CMD_SCOPE_START_PARK = "scope_park";
    public static final String CMD_SCOPE_SET_GUIDE_RATE = "scope_set_guide_rate";
    public static final String CMD_SCOPE_GET_GUIDE_RATE = "scope_get_guide_rate";
    public static final String CMD_SCOPE_GET_CAP = "scope_get_cap";
    public static final String CMD_SCOPE_SET_SLEW_RATE = "scope_set_slew_rate";
    public static final String CMD_SCOPE_SET_HALF_SPEED = "scope_set_half_speed";
    public static final String CMD_SCOPE_GET_INPUT_VOLTAGE = "scope_get_input_voltage";
    public static final String CMD_GUIDE_GET_CONNECTED = "get_connected";
    public static final String CMD_GUIDE_SET_CONNECTED = "set_connected";
    public static final String CMD_GUIDE_START_CREATE_DARK = "start_create_dark";
    public static final String CMD_GUIDE_STOP_CREATE_DARK = "stop_create_dark";
    public static final String CMD_GUIDE_GET_DARK_INFO = "get_dark_info";
    /**
     * The value starts with pi_, unlike the scope_ or plain get_/set_ forms around it.
     */
    public static final String CMD_SET_AP = "pi_set_ap";
    public static final String CMD_MOUNT_SCAN_PORT = "mount_scan_port";
    public static final String CMD_MOUNT_SELECT_SERIAL_DEV = "select_serial_dev";
    public static final String CMD_SCOPE_GET_CONNECTION_MODE = "scope_get_connection_mode";
    public static final String CMD_SCOPE_SET_CONNECTION_MODE = "scope_set_connection_mode";
    /**
     * Both connection-parameter values end in para, not param, as the constant names do.
     */
    public static final String CMD_SCOPE_GET_CONNECTION_PARAM = "scope_get_connection_para";
    public static final String CMD_SCOPE_SET_CONNECTION_PARAM = "scope_set_connection_para";
    public static final String CMD_GUIDE_GET_SETTING = "get_setting";
    public static final String CMD_GUIDE_SET_SETTING = "set_setting";
    public static final String CMD_SCOPE_START_SCAN_BLE = "start_scan_ble";
    /**
     * Movement direction words are lower case. Stopping is sent as none rather than stop, so the
     * direction and the stop share one value space.
     */
    public static final String SCOPE_MOVE_NORTH = "north";
    public static final String SCOPE_MOVE_SOUTH = "south";
    public static final String SCOPE_MOVE_EAST = "east";
    public static final String SCOPE_MOVE_WEST = "west";
    public static final String SCOPE_MOVE_STOP = "none";

    /**
     * Settle status words; the two settling values tell guide settling apart from dither settling.
     */
    public static final String SETTLE_COMPLETE = "complete";
    public static final String SETTLE_FAIL = "fail";
    public static final String SETTLE_GUIDE_SETTLING = "guide_settling";
    public static final String SETTLE_DITHER_SETTLING = "dither_settling";

    /**
     * The alt-az value carries an underscore, and unknown is the catch-all third mode.
     */
    public static final String SCOPE_MODE_EQ = "eq";
    public static final String SCOPE_MODE_AZ = "alt_az";
    public static final String SCOPE_MODE_UN = "unknown";

    /**
     * App states are CamelCase words. Two of them, Paused and Calibrating, are also the values of
     * event constants further down. So a bare string alone cannot say whether it names a state or
     * an event.
     */
    public static final String APP_STATE_LOST_LOCK = "LostLock";
    public static final String APP_STATE_STOPPED = "Stopped";
    public static final String APP_STATE_CALIBRATING = "Calibrating";
    public static final String APP_STATE_GUIDING = "Guiding";
    public static final String APP_STATE_LOOPING = "Looping";
    public static final String APP_STATE_SELECTED = "Selected";
    public static final String APP_STATE_PAUSED = "Paused";
    public static final String APP_STATE_IDLE = "Idle";

    /**
     * These mode words are capitalized, so North here and the lower-case north direction value
     * above are different Java strings and never compare equal with equals.
     */
    public static final String DEC_GUIDE_MODE_AUTO = "Auto";
    public static final String DEC_GUIDE_MODE_NORTH = "North";
    public static final String DEC_GUIDE_MODE_SOUTH = "South";
    public static final String DEC_GUIDE_MODE_OFF = "Off";

    /**
     * Unlike the state words around it, this value is lower case with underscores, in the same
     * style as the command strings.
     */
    public static final String SCOPE_IS_MOVING = "scope_is_moving";

    /**
     * Capability keys share the lower-case underscore style; several match words found inside
     * command values, such as goto, park and sync.
     */
    public static final String SCOPE_CAP_SYNC       = "sync";
    public static final String SCOPE_CAP_GOTO       = "goto";
    public static final String SCOPE_CAP_MOVE       = "move";
    public static final String SCOPE_CAP_POSITION   = "position";
    public static final String SCOPE_CAP_TIME       = "time";
    public static final String SCOPE_CAP_TRACK_MODE = "track_mode";
    /**
     * The value is half_speed, the same wording as the half-speed get and set commands, not the
     * high-load wording of the Java name.
     */
    public static final String SCOPE_CAP_HIGH_LOAD_MODE = "half_speed";
    public static final String SCOPE_CAP_PARK = "park";
    public static final String SCOPE_CAP_LOCATION   = "location";
    public static final String SCOPE_CAP_HORIZ_COORD = "horiz_coord";
    public static final String SCOPE_CAP_CTRL_TRACK = "ctrl_track";
    public static final String SCOPE_CAP_GUIDE_RATE = "guide_rate";
    public static final String SCOPE_CAP_INPUT_VOLTAGE = "input_voltage";


    /**
     * A command-style value kept apart from the other scope commands and without the CMD_ prefix.
     */
    public static final String SCOPE_MOVE_LEFT_BY_ANGLE = "scope_move_left_by_angle";
    /**
     * The only numeric member; every other field in the class is a String.
     */
    public static final int SOCKET_CONNECT_TIMEOUT = 3000;

    /**
     * Event names are CamelCase, like the app-state words, not lower case with underscores like
     * the commands.
     */
    public static final String EVENT_VERSION = "Version";
    public static final String EVENT_AUTO_OPEN_DEVICE = "AutoOpenDevice";
    public static final String EVENT_CAMERA_AUTO_OPEN = "AutoOpenCamera";
    public static final String EVENT_MOUNT_AUTO_CLOSE = "AutoCloseMount";
    public static final String EVENT_OPEN_MOUNT = "OpenMount";
    public static final String EVENT_MOUNT_UPGRADE = "MountUpgrade";
    public static final String EVENT_MOUNT_CONNECTION = "MountConnection";
    public static final String EVENT_BLE_NAME_CHANGED = "BleNameChanged";
    public static final String EVENT_BLE_NAME_CHANGING = "BleNameChanging";
    public static final String EVENT_DEVICE_CHANGE = "DeviceChange";
    public static final String EVENT_APP_STATE = "AppState";
    public static final String EVENT_ALERT = "Alert";
    public static final String EVENT_APP_STATE_CHANGE = "AppStateChange";
    public static final String EVENT_STAR_LOST = "StarLost";
    /**
     * The resumed and paused event values drop the Guiding word that their Java names carry.
     */
    public static final String EVENT_GUIDING_RESUMED = "Resumed";
    public static final String EVENT_GUIDE_STEP = "GuideStep";
    public static final String EVENT_GUIDING_STOPPED = "GuidingStopped";
    /**
     * Same text as the paused app state, so code that meets Paused must tell from context which
     * set it belongs to.
     */
    public static final String EVENT_GUIDING_PAUSED = "Paused";
    public static final String EVENT_SCAN_MOUNT_BLE = "ScanMountBle";
    public static final String EVENT_STAR_SELECTED = "StarSelected";
    public static final String EVENT_LOCK_POSITION_LOST = "LockPositionLost";
    public static final String EVENT_LOCK_POSITION_SET = "LockPositionSet";
    public static final String EVENT_NEW_IMAGE = "NewImage";
    public static final String EVENT_LOOPING_EXPOSURES = "LoopingExposures";
    public static final String EVENT_LOOPING_EXPOSURE_STOPPED = "LoopingExposuresStopped";
    /**
     * Same text as the calibrating app state; the other calibration events carry longer, distinct
     * values.
     */
    public static final String EVENT_CALIBRATING = "Calibrating";
    public static final String EVENT_CALIBRATION_COMPLETE = "CalibrationComplete";
    public static final String EVENT_CALIBRATION_FAILED = "CalibrationFailed";
    public static final String EVENT_CALIBRATION_DATA_FLIPPED = "CalibrationDataFlipped";
    public static final String EVENT_START_CALIBRATION = "StartCalibration";
    public static final String EVENT_START_GUIDING = "StartGuiding";
    public static final String EVENT_STAR_POS = "StarPos";
    public static final String EVENT_MOUNT_MODE_CHANGE = "MountModeChange";
    public static final String EVENT_SETTLING = "Settling";
    public static final String EVENT_SETTLE_DONE = "SettleDone";
    public static final String EVENT_SETTLE_BEGIN = "SettleBegin";
    public static final String EVENT_SCOPE_TRACK = "ScopeTrack";
    public static final String EVENT_SCOPE_HOME = "ScopeHome";
    /**
     * Settle, Settling, SettleBegin and SettleDone are four distinct strings, so a match on one
     * never catches the others.
     */
    public static final String EVENT_SETTLE = "Settle";
    /**
     * The value keeps the all-capital INDI prefix, unlike the mixed-case words in the other event
     * names.
     */
    public static final String EVENT_INDI_SERVER = "INDIServer";
    public static final String EVENT_DARK_LIBRARY = "DarkLibrary";
    public static final String EVENT_SCOPE_GOTO = "ScopeGoto";

    /**
     * Firmware upgrade values follow the scope_ command style but are named without the CMD_
     * prefix.
     */
    public static final String SCOPE_UPGRADE_FW = "scope_upgrade_fw";
    public static final String SCOPE_CAN_UPGRADE_FW = "scope_can_upgrade_fw";
}
