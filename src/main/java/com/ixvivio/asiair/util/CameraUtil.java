/*
 * Holds integer codes for camera frame sizes, from none through medium, as constants.
 */
package com.ixvivio.asiair.util;

public class CameraUtil {

  public static final int FRAME_SZ_NONE = 0;
  public static final int FRAME_SZ_FULL = 1;
  public static final int FRAME_SZ_APS_C = 2;
  public static final int FRAME_SZ_MEDIUM = 3;
  private static final String TAG = "CameraUtil";

}
