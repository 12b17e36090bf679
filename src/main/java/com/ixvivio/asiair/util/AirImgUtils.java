/*
 * Moves the unzipped FITS file at a fixed path into the raw directory under a random UUID name and
 * records that path on the AirImage. The raw and JPG directories are created first if they are
 * absent.
 */
package com.ixvivio.asiair.util;

import com.blankj.utilcode.util.FileUtils;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.socket.image.AirImage;

import java.io.File;
import java.util.UUID;

public class AirImgUtils {

    public static void processImageTrransLocalBin(AirImage airImage) {
        File fitFile = FileUtils.getFileByPath(Constants.PATH_FIT_UNZIP_FILE);
        File rawDir = new File(Constants.PATH_RAW_FILE);
        File jpgDir = new File(Constants.PATH_JPG_FILE);
        if (!rawDir.exists()) {
            rawDir.mkdir();
        }
        if (!jpgDir.exists()) {
            jpgDir.mkdir();
        }
        // A random UUID name keeps each move from overwriting an earlier raw file in the same
        // directory.
        File rawFile = new File(rawDir, UUID.randomUUID() + ".raw");
        fitFile.renameTo(rawFile);
        airImage.setRawPath(rawFile.getPath());
    }
}
