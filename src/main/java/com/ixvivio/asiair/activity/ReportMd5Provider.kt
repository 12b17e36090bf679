/*
 * Lambda that ignores its Boolean argument and returns the report zip's MD5, or an empty string
 * when getFileMD5 returns null.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.util.ZwoFileUtils

import java.io.File

val ReportMd5Provider = { it: Boolean ->
    ZwoFileUtils.getFileMD5(File(Constants.PATH_REPORT_ZIP_FILE))?.let { it1 -> it1 } ?: ""
}
