/*
 * Decides whether the connected AIR device's comet catalogue should be replaced, then pushes the
 * locally downloaded catalogue to it. `hasNewVersion` compares the device-reported MD5 and version
 * with the local file's MD5 and the version stored from the network. `startUpdate` uploads the
 * file named after that network version on a background thread. After a successful transfer it
 * waits one second on the main thread, then sends "update_comet_txt" with the file's MD5 and
 * version so the device can verify them. Both `getLastCometsFileDate` and `hasNewVersion` look
 * only at the first file in the local comet folder.
 */
package com.ixvivio.asiair.util

import android.os.Handler
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonObject
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.jsonbean.UpdateFile
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.UpdateListener
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UpdateCometsUtils {

    /**
     * Returns the first file's last-modified time as " (yyyy-MM-dd HH:mm)", with a leading space
     * and parentheses, in the default locale. It returns an empty string when the folder holds no
     * files.
     */
    fun getLastCometsFileDate(): String {
        val localCometList = FileUtils.listFilesInDir(Constants.PATH_REPORT_LOCAL_COMET_DATA)
        var localCometsDate = ""
        if (localCometList.isNotEmpty()) {
            localCometsDate = " (${SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(FileUtils.getFileLastModified(localCometList.first())))})"
        }
        return localCometsDate
    }

    /**
     * 判断是否有新远程彗星库版本
     */
    fun hasNewVersion(airMd5: String?, airVer: Int?): Boolean {
        var hasNew = false
        val airVersionCode = ASIService.serverVersionCode.lastPostValue ?: 0
        // An unknown device version counts as 0, so any version below 1046 returns false without
        // further checks.
        if (airVersionCode >= 1046) {
            // A null `airVer` means the device has no recorded version, so an update is wanted
            // regardless of MD5.
            if (airVer == null) {
                LogUtil.f("UpdateUtil", "彗星库 首次配置comets_version")
                hasNew = true
            } else {
                if (airMd5 == null){
                    val netVer = InterProcessPreferenceHelper.getCometsVersionFromNet()
                    LogUtil.f("UpdateUtil", "彗星库：airMd5为空 netVer=$netVer airVer=$airVer")
                    if (netVer > airVer) {
                        LogUtil.f("UpdateUtil", "彗星库 airVer有新版本，升级 AIR 远程彗星库")
                        hasNew = true
                    } else {
                        LogUtil.f("UpdateUtil", "彗星库 airVer足够新，无需升级")
                    }
                }else{
                    // With an MD5 present, both conditions must hold. For example, airVer 5,
                    // netVer 6 and differing hashes give true, while matching hashes give false
                    // for any versions.
                    val localCometList = FileUtils.listFilesInDir(Constants.PATH_REPORT_LOCAL_COMET_DATA)
                    // An empty folder yields "", which never equals a non-null `airMd5`, so the
                    // decision then rests on the version numbers alone. The local hash is
                    // lowercased, and `airMd5` is compared exactly as given.
                    val localMd5 = if (localCometList.isNotEmpty()) FileUtils.getFileMD5ToString(localCometList.first()).lowercase() else ""
                    val netVer = InterProcessPreferenceHelper.getCometsVersionFromNet()
                    LogUtil.f("UpdateUtil", "彗星库：localMd5=$localMd5 airMd5=$airMd5 netVer=$netVer airVer=$airVer")
                    if (localMd5 != airMd5) {
                        if (netVer > airVer) {
                            LogUtil.f("UpdateUtil", "彗星库 Md5不一致，且airVer有新版本，升级 AIR 远程彗星库")
                            hasNew = true
                        } else {
                            LogUtil.f("UpdateUtil", "彗星库 Md5不一致，但airVer足够新，无需升级")
                        }
                    } else {
                        LogUtil.f("UpdateUtil", "彗星库 Md5一致，无需升级")
                    }
                }
            }
        } else {
            LogUtil.f("UpdateUtil", "彗星库 AIR版本过低($airVersionCode)，不支持AIR彗星库升级")
        }
        return hasNew
    }

    fun startUpdate(mBinder: ASIService.AirBinder?) {
        LogUtil.f("UpdateUtil", "彗星库 升级AIR彗星库（netVer=>airVer）")
        // The file must already exist as Soft03Cmt_<netVer>.txt; netVer 12, for example, means
        // Soft03Cmt_12.txt. Otherwise the method logs and returns without any callback.
        val netVer = InterProcessPreferenceHelper.getCometsVersionFromNet()
        val netCometFileName = "Soft03Cmt_${netVer}.txt"
        val folder = File(Constants.PATH_REPORT_LOCAL_COMET_DATA)
        val file = File(folder, netCometFileName)
        if (!file.exists()){
            LogUtil.f("UpdateUtil", "彗星库 更新失败，${netCometFileName} 文件不存在")
            return
        }
        // Reading and uploading run off the calling thread, and only IOException is caught here.
        Thread {
            try {
                val byteArray = file.readBytes()

                val ip = MacAddressUtils.getCurrentAirIp("彗星库升级@startUpdateComets")
                // The upload uses a fixed name with no version suffix, and its size is the full
                // byte count read from the file.
                val updateFile = UpdateFile(byteArray.size, "Soft03Cmt.txt", false)
                UpdateUtil.update(ip, updateFile, byteArray, object : UpdateListener {
                    override fun onProgress(state: Int, progress: Int) {
                    }

                    override fun onSuccess() {
                        LogUtil.f("UpdateUtil", "彗星库 传输完成，当前时间：${System.currentTimeMillis()}")
                        ThreadUtils.runOnUiThread {
                            // The no-argument Handler binds to the current looper, which
                            // `runOnUiThread` makes the main one. The 1000 ms delay comes before
                            // verification starts.
                            val handler = Handler()
                            handler.postDelayed({
                                //校验彗星库
                                val data: JsonObject = JsonObject()
                                // The MD5 is recomputed from the local file and lowercased, the
                                // same form `hasNewVersion` uses. It is sent together with netVer.
                                val md5 = FileUtils.getFileMD5ToString(file).lowercase(Locale.getDefault())
                                data.addProperty("md5", md5)
                                data.addProperty("comets_version", netVer)
                                // A null binder silently skips verification, and every outcome is
                                // only logged.
                                mBinder?.sendMainCmdObj(object : RequestCallBack {
                                    override fun onRPC(cmd: String, jsonRpc: String) {
                                        LogUtil.f("UpdateUtil", "彗星库 校验成功")
                                    }

                                    override fun onError(cmd: String, jsonError: String) {
                                        LogUtil.f("UpdateUtil", "彗星库 校验失败 onError")
                                    }

                                    override fun onClosed() {
                                        LogUtil.f("UpdateUtil", "彗星库 校验失败 onClosed")
                                    }
                                }, "update_comet_txt", data)
                            }, 1000)
                        }
                    }

                    // A failed transfer is logged and not retried.
                    override fun onFail(errorCode: Int, msg: String?) {
                        LogUtil.f("UpdateUtil", "彗星库 传输失败：errCode=$errorCode  msg=$msg")
                    }
                }, false, ASIService.serverVersionCode.lastPostValue ?: 0)
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtil.f("UpdateUtil", "彗星库升级：Error：${e.message}")
            }
        }.start()
    }
}
