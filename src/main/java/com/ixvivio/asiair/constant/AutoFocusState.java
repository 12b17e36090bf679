package com.ixvivio.asiair.constant;

/**
 *  @description  :  自动对焦状态
 */
public class AutoFocusState {
    // 曝光开始
    public static final int EXPOSURE_START = 0;
    // 曝光结束
    public static final int EXPOSURE_COMPLETE = 1;
    // 自动对焦完成
    public static final int Auto_FOCUS_COMPLETE = 2;
    // 自动对焦失败
    public static final int Auto_FOCUS_FAIL = 3;
}
