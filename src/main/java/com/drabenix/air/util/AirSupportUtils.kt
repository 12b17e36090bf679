/*
 * Fetches remote metadata at startup and caches files and version numbers locally. init starts
 * five independent MainScope coroutines: one fetches the comet data file, two store app version
 * numbers in inter-process preferences, and two fetch mount firmware for types 5 and 4. Every file
 * download goes through downLoadCometsFile, which streams to a ".tmp" file on the IO dispatcher
 * and renames it only after the stream ends. It then runs a success callback that stores the
 * version. A file already present under its expected name skips the download, so its stored
 * version is left as it was.
 */
package com.drabenix.air.util

import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.constant.AppConst
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AirSupportUtils {
    /**
     * Only downLoadCometsFile's coroutine uses this handler; the init coroutines launch without
     * it.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    fun init() {

        MainScope().launch {
            val result = ZApiClient.cometService.getCometsFile()
            if (result is HttpResult.Success) {
                result.value.url?.let { url ->
                    val file = AppConst.PATH_REPORT_LOCAL_COMET_DATA
                    // The comet file name is the URL's last segment; when it is absent, the whole
                    // directory is deleted first, which drops older comet files, and createFile
                    // recreates the directory before writing.
                    if (!createFile(file, fileName(url)).exists()) {
                        FileUtils.delete(file)
                        downLoadCometsFile(url, file) {
                            // A missing or non-numeric version is stored as 0.
                            InterProcessPreferenceHelper.setCometsVersionFromNet(
                                result.value.version?.toIntOrNull() ?: 0
                            )
                        }
                    }
                }
            }
        }

        MainScope().launch {
            val result = ZApiClient.adminService.getAppBtVersionLatest()
            if (result is HttpResult.Success) {
                // A non-numeric androidLowestVersion leaves the stored value unchanged.
                result.value.androidLowestVersion.toIntOrNull()?.let {
                    InterProcessPreferenceHelper.setAppVersionForReportBug(it)
                }
            }
        }

        MainScope().launch {
            val result = ZApiClient.adminService.getAppVersionLatest()
            if (result is HttpResult.Success) {
                InterProcessPreferenceHelper.setNewAppVersionFromNet(result.value.versionNumber)
            }
        }

        MainScope().launch {
            val result = ZApiClient.cometService.getMountFirmware(5)
            if (result is HttpResult.Success) {
                val value = result.value
                val path = AppConst.PATH_REPORT_LOCAL_MOUNT_DATA
                val fileName = value.filename
                if (!createFile(path, fileName).exists()) {
                    // Passing the server filename makes it the final name and turns on the
                    // directory check; both firmware types share one directory, keyed only by that
                    // name.
                    downLoadCometsFile(value.fileUrl, path, fileName) {
                        InterProcessPreferenceHelper.saveAM5FirmwareVersion(Gson().toJson(value))
                    }
                }
            }
        }

        MainScope().launch {
            val result = ZApiClient.cometService.getMountFirmware(4)
            if (result is HttpResult.Success) {
                val value = result.value
                val path = AppConst.PATH_REPORT_LOCAL_MOUNT_DATA
                val fileName = value.filename
                // AM3的
                if (!createFile(path, fileName).exists()) {
                    downLoadCometsFile(value.fileUrl, path, fileName) {
                        InterProcessPreferenceHelper.saveAM3FirmwareVersion(Gson().toJson(value))
                    }
                }
            }
        }
    }

    private fun downLoadCometsFile(
        link: String,
        path: String,
        fileName: String? = null,
        success: () -> Unit
    ) {
        // Rejects names that resolve outside path, such as "../x"; the comet download passes null
        // and skips the check.
        if (fileName != null && !isWithinDir(path, fileName)) {
            return
        }
        MainScope().launch(handler) {
            withContext(Dispatchers.IO) {
                // The temporary name always comes from the link, even when fileName is given.
                val f = createFile(path, fileName(link) + ".tmp")
                val url = URL(link)
                val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
                var length = 0
                try {
                    val maxLength: Int = conn.contentLength
                    BufferedInputStream(conn.inputStream).use { stream ->

                        FileOutputStream(f.path).use { fs ->

                            val buffer = ByteArray(1024 * 4)
                            var count = 0L

                            // Each pass writes the previous read before reading the next, so the
                            // first pass writes zero bytes; the loop stops at end of stream (-1)
                            // or on cancellation.
                            while (length != -1 && isActive) {
                                count += length
                                fs.write(buffer, 0, length)
                                length = stream.read(buffer, 0, buffer.size)
                                // Progress uses bytes written before this read, e.g. 4096 of 16384
                                // gives 25.
                                val currentLength = ((count / maxLength.toFloat()) * 100.0f).toInt()
                                ZLog.log("下载进度为$currentLength")
                            }
                        }
                    }
                } finally {
                    conn.disconnect()
                }

                // length is -1 only after a complete read; a cancelled download keeps its ".tmp"
                // file and never calls success.
                if (f.exists() && length == -1) {
                    FileUtils.rename(f, fileName ?: fileName(link))
                    success()
                }
            }
        }
    }

    private fun createFile(path: String, fileName: String): File {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(path, fileName)
    }

    private fun isWithinDir(path: String, fileName: String): Boolean {
        val base = File(path).canonicalPath
        val target = File(path, fileName).canonicalPath
        // Appending the separator stops "/d/ab" from matching base "/d/a" and rejects the base
        // itself.
        return target.startsWith(base + File.separator)
    }

    private fun fileName(fileUrl: String): String {
        // For "x/y/comets.txt" this gives "comets.txt"; with no slash the whole string is
        // returned.
        return fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length)
    }
}
