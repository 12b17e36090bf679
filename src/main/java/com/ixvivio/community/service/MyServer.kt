/*
 * Each intent makes this service send two requests in the background and read their results on the
 * main thread. The first gets a numeric version and a download URL for a data file. If that
 * version is newer than the stored one, it downloads the file on an OkHttp worker thread. The
 * stored version is updated only after the file is written. The second request stores a lowest app
 * version used for bug reporting. From API 26, onCreate first creates a notification channel and
 * puts the service in the foreground.
 */
package com.ixvivio.community.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.valsanor.basemode.log.PLog
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.ixvivio.community.R
import com.ixvivio.community.constant.AppConst
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.SetDataRes
import com.ixvivio.community.model.entity.CometsDownEntity
import com.ixvivio.community.model.entity.LogUpdateVersionEntity
import com.ixvivio.community.vm.base.ApiResUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

open class MyServer : IntentService("MyService") {

    private val TAG = MyServer::class.java.simpleName
    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * match.
     */
    val CHANNEL_ID_STRING = "service_01"

    override fun onHandleIntent(intent: Intent?) {
        PLog.e("${TAG}onCreate")

        //拉取路径
        ApiClient.getInstance("https://api.community.example").apiService
            .cometsFile
            .map {
                ApiResUtil.mapRes(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The cast is unchecked, and the null-safe chain skips everything when the body or
                // its data is null.
                val res = it.res.body() as BaseResponse<CometsDownEntity>?
                res?.data?.apply {
                    version?.let {
                        // Example: stored 3, server "5" gives a download; server "3" or "abc" does
                        // not, because toIntOrNull gives null for non-numeric text.
                        val localVer = InterProcessPreferenceHelper.getCometsVersionFromNet()
                        val newVer = it.toIntOrNull()
                        if (newVer != null && newVer > localVer) {
                            //本地版本小于服务版本 可以下载
                            PLog.e("InterProcessPreferenceHelper.setCometsVersionFromNet -> $newVer")

                            //这里表示需要下载 走一条子线程去下载
                            downFile(it, url)
                        }
                    }
                }
                PLog.e("获取数据 1 ${it.code}${it.res.body()}")
            }, {
                // Request errors are only printed, and the stored version stays as it was.
                it.printStackTrace()
            })

        //log版本接口
        ApiClient.getInstance("https://api.community.example").apiService
            .logUpdateVersionUrl
            .map {
                ApiResUtil.mapRes(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val res = it.res.body() as BaseResponse<LogUpdateVersionEntity>?
                res?.data?.apply {
                    // A non-numeric value is ignored and leaves the stored report version
                    // unchanged.
                    val newVer = androidLowestVersion.toIntOrNull()

                    if (newVer != null) {
                        PLog.e("InterProcessPreferenceHelper.setAppVersionForReportBug -> $newVer")
                        InterProcessPreferenceHelper.setAppVersionForReportBug(newVer)
                    }

                }
                PLog.e("获取数据 2 ${it.code}${it.res.body()}")
            }, {
                it.printStackTrace()
            })

    }

    private fun downFile(version: String, url: String) {
        val fileDir: String = filesDir.path

        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder().get().url(url).build()
        val call: Call = okHttpClient.newCall(request)
        // enqueue runs the callback on an OkHttp thread, so the file write stays off the main
        // thread.
        call.enqueue(object : Callback {
            // On failure nothing is saved, so the version stays old and a later run tries again.
            override fun onFailure(call: Call, e: IOException) {
                // 下载失败
            }

            override fun onResponse(call: Call, response: Response) {
                // The !! throws if the response has no body.
                val body: ResponseBody = response.body()!!
                val inputStream: InputStream? = body.byteStream()
                val fos: FileOutputStream

                val urlArr = url.split("/")

                val fileDir = File(AppConst.PATH_REPORT_LOCAL_COMET_DATA)
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }

                // The file is named after the URL's last path segment, e.g. ".../data/comets.json"
                // becomes "comets.json". An existing file with that name is overwritten.
                val file = File(fileDir, urlArr.last())

                fos = FileOutputStream(file)
                try {
                    val arr = ByteArray(2048)
                    var len = 0
                    // Each read stores its byte count in len, and -1 ends the loop. Only the first
                    // len bytes of the 2048-byte buffer are written each time.
                    while (inputStream?.read(arr).also
                        {
                            if (it != null) {
                                len = it
                            }
                        } != -1) {
                        fos.write(arr, 0, len)
                    }
                    fos.flush()
                    PLog.e("下载完成")
                    // The version is saved only when the HTTP status was a success.
                    if (response.isSuccessful) {
                        // version came from the caller's check, where toIntOrNull already accepted
                        // it, so toInt does not fail here.
                        InterProcessPreferenceHelper.setCometsVersionFromNet(version.toInt())
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // The finally block closes the body and the file stream whether or not copying
                    // failed.
                    body.close()
                    fos.close()
                }
            }
        })

    }

    override fun onCreate() {
        super.onCreate()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //8.0 以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))

            val notification = Notification.Builder(applicationContext, CHANNEL_ID_STRING) //与channelId对应
                .setContentText("下载文件")
                .build()
            // startForeground needs a non-zero notification id.
            startForeground(1, notification)
        }
    }

}
