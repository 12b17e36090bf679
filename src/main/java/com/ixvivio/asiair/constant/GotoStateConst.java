/*
 * Integer codes for the stages of goto, plate solving and exposure, four per operation in the
 * order start, in progress, complete and fail.
 */
package com.ixvivio.asiair.constant;

public class GotoStateConst {



    public static final int GOTO_START  = 0;
    public static final int GOTO_WORKING = 1;
    public static final int GOTO_COMPLETE = 2;
    public static final int GOTO_FAIL = 3;


    /**
     * Numbering continues from the goto codes rather than restarting at zero, so all twelve values
     * from 0 to 11 stay distinct across the three operations.
     */
    public static final int PLATE_SOLVE_START  = 4;
    public static final int PLATE_SOLVE_ING = 5;
    public static final int PLATE_SOLVE_COMPLETE = 6;
    public static final int PLATE_SOLVE_FAIL = 7;


    public static final int EXPOSURE_START  = 8;
    public static final int EXPOSURE_DOWNLOADING = 9;
    public static final int EXPOSURE_COMPLETE = 10;
    public static final int EXPOSURE_FAIL = 11;

}
