package com.drabenix.astronet.constant;

import com.norsarex.community.config.ZConstant;

/**
 * Local file paths shared by the air shell, built on the application's files directory when the
 * class is first initialized, so the community SDK must already be set up then. They are the same
 * folders the device module uses for its logs, comet data and mount firmware.
 */
public class AppConst {
    public static final String BASE_PATH = ZConstant.INSTANCE.getApplication().getFilesDir().getAbsolutePath();

    public static final String PATH_REPORT_FOLDER = BASE_PATH + "/logger";
    public static final String PATH_REPORT_ZIP_FILE = BASE_PATH + "/android_logger.zip";
    public static final String PATH_REPORT_LOCAL_COMET_DATA = BASE_PATH + "/comet";
    public static final String PATH_REPORT_LOCAL_MOUNT_DATA = BASE_PATH + "/mount";
}
