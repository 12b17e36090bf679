/*
 * Decides whether a mount can be upgraded and whether a newer firmware is stored locally, then
 * sends that firmware to the device and asks the device to verify it. hasNewVersion reads a
 * version JSON for the given model, requires the named file in the local mount-data directory, and
 * compares versions with compareVersion. The bean it returns is what startUpdate takes.
 * startUpdate keeps one RxJava subscription in dispose, transfers the file bytes on an io thread,
 * and after a successful transfer sends an MD5 check command. Every failure it reports reaches the
 * caller as onFail(0, "").
 */
package com.ixvivio.asiair.util

import android.os.Handler
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.MountFirmwareBean
import com.ixvivio.asiair.model.api.jsonbean.UpdateFile
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.UpdateListener
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

object UpdateMountFwUtils {

    private const val TAG = "UpdateUtil"

    /**
     * 当前的赤道仪版本，是否支持升级。
     * 蓝牙连接模式下，版本需大于1.5.7。
     */
    fun isSupportUpdate(fwVer: String, inBleConnectMode: Boolean): Boolean {
        // Outside BLE mode any version passes; in BLE mode the version must be strictly above
        // 1.5.7, so "1.5.7" itself returns false while "1.5.8" passes.
        return !inBleConnectMode || compareVersion(fwVer, "1.5.7") > 0
    }

    /**
     * 判断是否有新版本。
     * 手机本地要有这个文件，才返回有新版本。
     * fwVer：当前赤道仪固件版本。
     * @return Pair<是否有新版本, 最新版本的参数>
     */
    fun hasNewVersion(model: String, fwVer: String): Pair<Boolean, MountFirmwareBean?> {
        val versionJson = getLocalVersionJson(model)
        LogUtil.f(TAG, "@hasNewVersion 赤道仪固件：versionJson=$versionJson")
        // A model not listed in getLocalVersionJson yields an empty string here, so it never
        // reports an update.
        if (versionJson.isBlank()) return Pair(false, null)
        // 2. versonJson转实体类方式，是空或解析异常，就不更新。
        var jsonBean: MountFirmwareBean? = null
        try {
            jsonBean = Gson().fromJson(versionJson, MountFirmwareBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A parse exception and a null result are treated alike: no update and no bean.
        if (jsonBean == null) return Pair(false, null)
        // 4. 如果赤道仪固件文件不存在，则不更新
        val fileName = jsonBean.filename
        val dir = File(Constants.PATH_REPORT_LOCAL_MOUNT_DATA)
        val file = File(dir, fileName)
        // The bean is only returned when its file is already on the phone, because startUpdate
        // reads from this same directory.
        if (!file.exists()) {
            LogUtil.f(TAG, "赤道仪固件：$fileName 文件不存在")
            return Pair(false, null)
        }

        // 5. 如果最新版版本号 大于 当前版本号，才会更新
        val latestVerStr = jsonBean.versionNumber ?: "0.0.0"
        val hasNewVer = compareVersion(latestVerStr, fwVer) > 0
        return Pair(hasNewVer, jsonBean)
    }

    // 不同型号赤道仪的固件版本json内容。
    private fun getLocalVersionJson(model: String): String {
        // Only the listed model strings have stored version JSON, and the two variants of the
        // second model share one stored entry.
        return when (model) {
            "ZWO AM3" -> InterProcessPreferenceHelper.getAM3FirmwareVersion()
            "ZWO AM5", "ZWO AM5N" -> InterProcessPreferenceHelper.getAM5FirmwareVersion()
            else -> ""
        }
    }

    // 比较两个版本，version1 > version2，返回 > 0
    private fun compareVersion(version1: String, version2: String): Int {
        // Non-numeric segments become 0, so "1.5.x" compares as 1.5.0.
        val parts1 = version1.split(".").map { it.toIntOrNull() ?: 0 }
        val parts2 = version2.split(".").map { it.toIntOrNull() ?: 0 }

        for (i in 0 until minOf(parts1.size, parts2.size)) {
            if (parts1[i] != parts2[i]) {
                // Returns the difference of the first unequal segment, for example 1.6.0 against
                // 1.5.9 gives 1, so callers should test only the sign.
                return parts1[i] - parts2[i]
            }
        }
        // When all shared segments are equal, the longer string wins, so "1.5" against "1.5.0"
        // gives -1 even though the extra segment is zero.
        return when {
            parts1.size < parts2.size -> -1
            parts1.size > parts2.size -> 1
            else -> 0
        }
    }

    // region Start Update
    var dispose: Disposable? = null
    /**
     * Precondition: the file named by bean must exist in the local mount-data directory. If it is
     * missing, the method logs and returns without calling callBack.
     */
    fun startUpdate(mBinder: ASIService.AirBinder, bean: MountFirmwareBean    , callBack: UpdateListener) {
        val fileName = bean.filename
        LogUtil.f(TAG, "开始 赤道仪升级    fileName: $fileName")
        val dir = File(Constants.PATH_REPORT_LOCAL_MOUNT_DATA)
        val file = File(dir, fileName)
        if (!file.exists()) {
            LogUtil.f(TAG, "赤道仪升级 失败：$fileName 文件不存在")
            return
        }
        // Disposing the previous subscription leaves a single active upgrade pipeline; a disposed
        // pipeline no longer delivers its error to its callback.
        dispose?.dispose()
        dispose = Observable.just(file)
            .map {
                // The whole file is loaded into memory on the io scheduler set below, and a read
                // failure lands in the subscribe error handler.
                val bytes = it.readBytes()
                //真正升级的代码
                UpdateUtil.updateMount(MacAddressUtils.getCurrentAirIp("赤道仪升级 @startUpdate2Air"),
                    UpdateFile(bytes.size, fileName, false), bytes, object : UpdateListener {

                        override fun onProgress(state: Int, progress: Int) {
                            callBack.onProgress(state, progress)
                        }

                        override fun onFail(errCode: Int, msg: String) {
                            LogUtil.f(
                                TAG,
                                "赤道仪升级 传输失败：errCode=$errCode  msg=$msg"
                            )
                            // The transfer's error code and message are only logged; the caller
                            // always receives 0 and an empty message.
                            callBack.onFail(0, "")
                        }

                        override fun onSuccess() {
                            LogUtil.f(
                                TAG,
                                "赤道仪升级 传输完成，当前时间：${System.currentTimeMillis()}"
                            )

                            // Handler() binds to the looper of the thread that creates it, so it
                            // is built on the UI thread. Verification starts 1000 ms after the
                            // transfer reports success.
                            ThreadUtils.runOnUiThread {
                                Handler().postDelayed({
                                    //校验
                                    val jsonObject = JsonObject()
                                    // The lowercased MD5 of the local file and its name are sent
                                    // with the scope_upgrade_fw command, for the device to check
                                    // against what it received.
                                    val md5ToString1 = FileUtils.getFileMD5ToString(file)
                                    jsonObject.addProperty("md5",md5ToString1.lowercase(Locale.getDefault()))
                                    jsonObject.addProperty("file_name",fileName)

                                    mBinder?.sendGuiderCmdObj(object : RequestCallBack {
                                        override fun onClosed() {
                                            LogUtil.f(TAG, "赤道仪升级 校验失败 onClosed")
                                            callBack.onFail(0, "")
                                        }

                                        override fun onError(cmd: String, json: String) {
                                            LogUtil.f(TAG, "赤道仪升级 校验失败 onError")
                                            callBack.onFail(0, "")
                                        }

                                        // A reply here is only logged.
                                        override fun onRPC(cmd: String, json: String) {
                                            LogUtil.f(TAG, "赤道仪升级 校验成功")
                                        }

                                    }, "scope_upgrade_fw", jsonObject)

                                }, 1000)
                            }

                        }
                    }
                )

                // The mapped value is a placeholder that the empty onNext discards.
                return@map 1
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                it.printStackTrace()
                LogUtil.f(
                    TAG,
                    "赤道仪升级失败：${it.message}"
                )
                // Any exception thrown in map, such as a failed file read, ends here as onFail(0,
                // "").
                callBack.onFail(0, "")
            })
    }
    // endregion
}
