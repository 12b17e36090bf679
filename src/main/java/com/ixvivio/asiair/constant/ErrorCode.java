package com.ixvivio.asiair.constant;

/**
 * Holds integer result codes as public static final int compile-time constants. Java copies their
 * values into every class that uses them, so changing a number requires rebuilding all callers.
 * The ranges are: 0 success, 1xx request parsing, 2xx implementation, 3xx ASIAIR, 4xx warnings,
 * 5xx mount, driver, plan and FD. Values must stay unique, because codes are compared as plain
 * ints and the compiler does not check for duplicates.
 */
public class ErrorCode {

    /**
     * Zero is the only success value. Every other constant here is an error or warning code.
     */
    public static final int SUCCESS = 0;

    // --  code related to request and parsing  --
    public static final int ERR_INVALID_REQ = 100;      // invalid request
    public static final int ERR_PARSE_FAIL  = 101;      // failed to parse the request
    public static final int ERR_INVALID_PARA = 102;     // invalid parameter(name or value)
    public static final int ERR_METHOD_NOT_FOUND = 103; // request method is not found
    public static final int ERR_EXPECTED_INT = 104;     // expected an int type parameter
    public static final int ERR_EXPECTED_STRING = 105;  // expected a string type parameter
    public static final int ERR_EXPECTED_BOOL = 106;    // expected a boolean type parameter
    public static final int ERR_EXPECTED_OBJ = 107;     // expected an object type parameter
    public static final int ERR_EXPECTED_FLOAT = 108;   // expected a float type parameter
    public static final int ERR_UNEXPECTED_PARA = 109;  // unaccepted parameter(name or value)

    // --  code related to api implementation  --
    public static final int ERR_INVALID_ID = 200;           // invalid id
    public static final int ERR_CONN_FAIL = 201;            // connect failed
    public static final int ERR_ALREADY_CONN = 202;         // already connected
    public static final int ERR_MOVING = 203;
    public static final int ERR_OUT_OF_LIMIT = 204;         // out of the limit
    public static final int ERR_DISCON_FAIL = 205;
    public static final int ERR_CAPTURING = 206;            // capturing now
    public static final int ERR_GENERAL = 207;              // generic error
    public static final int ERR_DISK_FULL = 208;            // disk full
    public static final int ERR_INVALID_VALUE = 209;        // invalid value
    public static final int ERR_NOT_SUPPORT = 210;          // not supported
    public static final int ERR_SOLVING = 211;              // in solving now
    public static final int ERR_CREATE_THREAD_FAIL = 212;   // failed to create a thread
    public static final int ERR_ALREADY_SAVED = 213;        // already saved
    public static final int ERR_RUN_SHELL_FAIL = 214;       // failed to run a shell command
    public static final int ERR_NO_SOLVE_DATA = 215;        // no solving data
    public static final int ERR_SET_TIMEZONE_FAIL = 216;    // failed to set timezone
    public static final int ERR_EMPTY_STRING = 217;         // empty string
    public static final int ERR_WRITE_FILE_FAIL = 218;      // failed to write a file
    public static final int ERR_READ_SN_FAIL = 219;         //failed to read serial number
    public static final int ERR_READ_FILE_FAIL = 220;  //  failed to read a file
    public static final int ERR_FIND_SUBSTR_FAIL = 221;     // failed to find a substring
    public static final int ERR_SN_VERIFY_FAIL = 222;       // invalid serial number
    public static final int ERR_CMD_RET_EMPTY = 223;        // the return of a command is EMPTY
    public static final int ERR_EDIT_SEQ_ONCE_START = 224;  // can not edit the sequence once started

    // -- code related to xml --
    public static final int ERR_XML_ITEM_EXIST = 225;         // item exist in XML file
    public static final int ERR_XML_CREATE_KEY_FAIL = 226;    // failed to create key
    public static final int ERR_XML_WRITE_VALUE_FAIL = 227;
    public static final int ERR_XML_READ_VALUE_FAIL = 228;
    public static final int ERR_XML_OPEN_KEY_FAIL = 229;      // failed to open the key
    public static final int ERR_XML_DEL_ITEM_FAIL = 230;
    public static final int ERR_XML_NOT_OPENED = 231;         // xml file is not opened
    public static final int ERR_XML_UNEXP_TYPE = 232;         // unexpected type
    public static final int ERR_XML_WRONG_SIZE = 233;
    public static final int ERR_XML_NO_FILE_NAME = 234;
    public static final int ERR_XML_WRONG_PATH = 235;         // invalid xml path
    public static final int ERR_XML_ITEM_NOT_FOUND = 236;     // item is not found in xml file

    // -- code related to critical function error --
    public static final int ERR_WAIT_SIG_ERROR = 237;
    public static final int ERR_EXP_FAIL = 238;
    public static final int ERR_PHD2_SETTLE_TIMEOUT = 239;    // phd2 settle timeout
    public static final int ERR_PHD2_SETTLE_ERROR = 240;      // phd2 settle error
    public static final int ERR_PHD2_REQ_FAIL = 241;          // phd2 request failed
    public static final int ERR_PHD2_DITH_WHEN_GUIDE_SETT = 242; //  dithering requested during guiding settle
    public static final int ERR_PHD2_RUN_DITHER_FAIL = 243;   //  starting dither failed
    public static final int ERR_PHD2_GUIDE_SETTLE_DONE = 244; //  guiding settle done
    public static final int ERR_PHD2_RUN_GUIDE_FAIL = 245;

    /**
     * Still part of the 2xx block, continuing from 245. No new heading starts here, and this run
     * goes on to 286.
     */
    public static final int ERR_NOT_IMPLEMENT = 246;          // function is not implemented
    public static final int ERR_SET_SHUTTERSPEED_FAIL = 247;
    public static final int ERR_INVALID_BUF_SIZE = 248;
    public static final int ERR_MALLOC_BUF_FAIL = 249;
    public static final int ERR_GPHOTO_ERR = 250;             // gphoto error
    public static final int ERR_SOLVE_FAIL = 251;             // solve fail
    public static final int ERR_AUTOGOTO_FAIL = 252;          // auto goto fail
    public static final int ERR_USER_ABORT = 253;             // user abort

    public static final int ERR_MOUNT_OPT_FAIL = 254;        // mount operation fail
    public static final int ERR_FILE_NOT_EXIST = 255;         // file not exist
    public static final int ERR_CFITSIO_ERROR = 256;
    public static final int ERR_CREATE_DIR_FAIL = 257;        // failed to create a directory
    public static final int ERR_OPEN_FILE_FAIL = 258;         // failed to open a file

    public static final int ERR_STACK_RUNNING = 259;
    public static final int ERR_STACK_WRONG_FORMAT = 260;
    public static final int ERR_STACK_INVALID_SIZE = 261;     // invalid size
    public static final int ERR_STACK_CALIBRATE_ERR = 262;
    public static final int ERR_STACK_STARS_NOT_ENOUGH = 263;  //  stars number in frame is not enough during stacking
    public static final int ERR_STACK_TANSFORM_FAIL = 264;
    public static final int ERR_STACK_ALIGN_FAIL = 265;

    public static final int ERR_STACK_PAUSE = 266;
    public static final int ERR_NO_IMAGE = 267;               // no image
    public static final int ERR_OPT_IN_PROGRESS = 268;        // operation in progress
    public static final int ERR_NO_USB_DISK = 269;

    public static final int ERR_BELOW_HORIZ = 270;        // object below horizon
    public static final int ERR_FILE_EXIST = 271;         // file exist
    public static final int ERR_MERID_FLIP_FAIL = 272;    // meridian flip fail
    public static final int ERR_GPIO_FAIL = 273;          // operation of GPIO fail

    public static final int ERR_CALC_FAIL = 274;          // failed to calculate a value
    public static final int ERR_EFW_THD = 275;            // EFW thd error
    public static final int ERR_EFW_ASP = 276;            // EFW asp error
    public static final int ERR_EFW_LOC = 277;            // EFW LOC error
    public static final int ERR_EAF_FAIL = 278;            // EAF error
    public static final int ERR_NO_STAR = 279;             // no star
    public static final int ERR_FOCUS_OUT_MAXITER = 280;     // out of max iteration
    public static final int ERR_FOCUS_ABORTED = 281;         // focus aborted
    public static final int ERR_FOCUS_OUT_RAW_HFD = 282; // raw hfd is out of given range
    public static final int ERR_START_NGINX_FAILED = 283; // start nginx failed
    public static final int ERR_CLOSE_FILE_FAILED = 284; // close file failed
    public static final int ERR_FILE_SYSTEM_LIMIT = 285;           // file system limit
    /**
     * This is the last value of the 2xx block at 286. The next block starts at 300, so 287 to 299
     * are not defined in this class.
     */
    public static final int ERR_AVI_RECORD_STORAGE= 286;          // avi record storage

    // -- code related to ASIAIR --
    public static final int ERR_INTERNAL = 300;            // ASIAIR internal error
    public static final int ERR_CONN_WHEN_CAPT = 301;      // call connect when capturing
    public static final int ERR_DISCON_WHEN_CAPT = 302;    // call disconnect when capturing
    public static final int ERR_START_LOOP_FAIL = 303; // start main loop failed
    public static final int ERR_LOCK_WHEN_CALI_GUIDE = 304; // lock operation during calibrating guiding
    public static final int ERR_LOCK_FAIL = 305;          // failed to lock
    public static final int ERR_CONN_ALL_FIRST = 306;
    public static final int ERR_DITHER = 307;           //  dithering error
    public static final int ERR_DITH_WHEN_GUIDE = 308;  //  dithering requested when guiding
    public static final int ERR_DITH_WHEN_DITH = 309;     // received dithering request again when already dithering
    /**
     * Declared out of numeric order: this constant is 311 and the next one is 310. Callers see
     * only the values, so moving a line does not change any code.
     */
    public static final int ERR_GUIDE_WHEN_DITH = 311;  //  guiding requested when dithering
    /**
     * Holds 310 although it is declared after 311. Do not renumber it to match its position,
     * because its value is copied into every class that uses it.
     */
    public static final int ERR_GUIDE_WHEN_GUIDE = 310;  // already guiding
    public static final int ERR_SEL_IF_CONN = 312;       // call select_scope when connected
    public static final int ERR_SEL_SCOPE_FAIL = 313;    // failed to select scope
    public static final int ERR_NO_SERI_DEV = 314;        // no serial device
    public static final int ERR_MOUNT_NOT_CONN = 315;     // mount is not connected

    public static final int ERR_FIND_STAR_FAIL = 316;    // failed to find a star
    public static final int ERR_NO_STAR_SEL = 317;       // no star selected
    public static final int ERR_DEV_NOT_CONN = 318;      // device is not connected
    public static final int ERR_PULSE_WHEN_CALI_GUIDE = 319; // send pulse command when calibrating guiding
    public static final int ERR_MOVE_FAIL = 320;         // failed to move
    public static final int ERR_HISTORY_EMPTY = 321;
    public static final int ERR_SET_PARA_FAIL = 322;     // set parameter fail
    public static final int ERR_GET_PARA_FAIL = 323;     // get parameter fail

    // -- code related to Mount
    public static final int ERR_MOUNT_GET_COORD = 500;            // failed to get coordinate
    /**
     * With ERR_MOUNT_GET_COORD above, the error codes jump from 323 to 500. Values 400 to 433 are
     * taken by the warning codes at the end of the class.
     */
    public static final int ERR_MOUNT_GOTO = 501;                 // failed goto
    public static final int ERR_MOUNT_SYNC = 502;
    public static final int ERR_MOUNT_SET_PIERSIDE = 503;         // failed to change pier side

    // -- code related to driver --
    public static final int ERR_SAVE_IMG_FAIL = 504;              // save image failed
    /**
     * The driver codes continue the same 5xx count as the mount codes rather than starting a new
     * hundred. The plan, FD and functional groups below also share one running sequence up to 532.
     */
    public static final int ERR_SET_EXP_FAIL = 505;               // failed to set exposure parameter
    public static final int ERR_SET_BIN_FAIL = 506;               // failed to set binning capture
    public static final int ERR_GET_EFW_POS_FAIL = 507;           // failed to get position of EFW
    public static final int ERR_SET_EFW_POS_FAIL = 508;           // failed to set position of EFW
    public static final int ERR_AUTO_EXP_FAIL = 509;              // failed to auto expose


    // -- code ralated to Plan --
    public static final int ERR_PHD2_CALI_FAIL = 510;             // phd2 calibrated fail
    public static final int ERR_PLAN_TIME_OUT = 511;              // plan timeout
    public static final int ERR_DAWN = 512;
    public static final int ERR_TARGET_TIME_OUT = 513;


    // -- FD code --
    public static final int ERR_INTRPT = 514;                        // interrupt
    public static final int ERR_RENAME_FAIL = 515;                   // failed to rename file
    public static final int ERR_FD_INVALID = 516;                    // FD invalid
    public static final int ERR_FD_SELECT_FAIL = 517;                // failed to select fd
    public static final int ERR_FD_TIME_OUT = 518;                   // select timeout
    public static final int ERR_FD_READ = 519;                       // failed to read fd
    public static final int ERR_FD_WRITE = 520;                      // failed to write fd

    // ASIAIR functional error codes
    public static final int ERR_OVER_EXP = 521;            // over exposure
    /**
     * ERR_TOO_FEW_FRAME and ERR_PLANET_AP carry no comment. They continue the run from
     * ERR_OVER_EXP at 521, 522 and 523.
     */
    public static final int ERR_TOO_FEW_FRAME = 522;
    public static final int ERR_PLANET_AP = 523;

    public static final int ERR_CONFLICT = 524;            // conflict
    public static final int ERR_READ_DATA_FAIL = 525;
    public static final int ERR_NO_BIAS = 526;
    public static final int ERR_OVER_ALT = 527;            // altitude over limit
    public static final int ERR_RTMP_FAIL = 528;

    public static final int ERR_DECOMPRESS_FAIL = 529;
    public static final int ERR_STAR_TRAILS = 530;
    public static final int ERR_DATA_BASE_FAIL = 531;
    public static final int ERR_BLE_PAIR_FAIL = 532;

    /**
     * This is the highest error value in the class. 533 to 535 are not defined here, so any new
     * code must still be checked against every value above, including the 4xx warnings.
     */
    public static final int ERR_OCCUPIED = 536;       //device is occupied


    // warning code
    public static final int WARNING_SHIFT_LOCK_POS = 412;


    /**
     * Warning codes span 400 to 433 with no gaps. 412 is WARNING_SHIFT_LOCK_POS, declared above.
     * It is the only name with the WARNING_ prefix instead of WARN_, so a search by prefix misses
     * it.
     */
    public static final int WARN_RAW_IMG_MODE = 400;
    public static final int WARN_STAR_CLOSE_TO_EDGE = 401;


    /**
     * Warnings share the int type with errors. Only the 4xx range tells them apart, so a caller
     * that treats every nonzero value as failure also treats these as failures.
     */
    public static final int WARN_DISCONN_CAPT_FAIL_MEM = 402;
    public static final int WARN_RECONN_CAPT_FAIL_TIMEOUT = 403;
    public static final int WARN_AO_SIM_CAM_SIM = 404;
    public static final int WARN_ROTA_SIM_CAM_SIM = 405;

    public static final int WARN_LOAD_SIM_IMG_FAIL = 406;
    public static final int WARN_MEM_ALLOC_FAIL = 407;
    public static final int WARN_FIT_NOT_IMG = 408;
    public static final int WARN_FIT_READ_FAIL = 409;
    public static final int WARN_READ_DATA_FAIL = 410;


    public static final int WARN_RESTORE_CALI_PROF_USED = 411;
    /**
     * Jumps from 411 to 413 because WARNING_SHIFT_LOCK_POS already holds 412. A new warning placed
     * here must not reuse that value.
     */
    public static final int WARN_CAM_PIX_CHANGE_RECALI = 413;
    public static final int WARN_RA_DURA_TOO_SMALL = 414;
    public static final int WARN_DEC_DURA_TOO_SMALL = 415;
    public static final int WARN_RA_CORRECT_FAIL = 416;
    public static final int WARN_DEC_CORRECT_FAIL = 417;
    public static final int WARN_RA_CALI_FAIL_MOVE_SMALL = 418;
    public static final int WARN_BASH_FAIL_MOVE_SMALL = 419;
    public static final int WARN_DEC_CALI_FAIL_MOVE_SMALL = 420;

    public static final int WARN_AO_MOVE_CALI_FAIL = 421;
    public static final int WARN_NEED_MOUNT_BUMP = 422;
    public static final int WARN_CALI_FEW_STEPS = 423;
    public static final int WARN_CALI_ANGLES_QUES = 424;
    public static final int WARN_CALI_SUBSTANT = 425;
    public static final int WARN_CALI_RATES_VARY = 426;
    public static final int WARN_CALI_FAR_FROM_EQUA = 427;
    public static final int WARN_ROTA_POS_CHANGE = 428;
    /**
     * The last warnings run from 429 to 433. A new warning would take 434 or later to stay unique
     * within the 4xx block.
     */
    public static final int WARN_EXCEED_CLIENT_NUM = 429;
    public static final int WARN_DARK_LOAD_NO_CAM = 430;
    public static final int WARN_DARK_INCOMPATIBLE = 431;
    public static final int WARN_FITS_OPEN_FAIL = 432;
    public static final int WARN_FITS_SAVE_FAIL = 433;


};
