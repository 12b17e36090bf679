/*
 * Provides top-level helpers that Java callers see as WorkerUtils: a status notification, a fixed
 * three-second pause, and a file download. writeUriToFile queues an OkHttp GET request. Its
 * callback writes the response body into the comet data directory, naming the file after the last
 * path segment of the url.
 */
@file:JvmName("WorkerUtils")

package com.ixvivio.community.blur.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.blur.Constants
import com.ixvivio.community.constant.AppConst

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CountDownLatch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

private const val TAG = "WorkerUtils"

/**
 * Notification channels exist only from API 26. Calling this again with the same channel id leaves
 * a single channel.
 */
fun makeStatusNotification(message: String, context: Context) {
    // Make a channel if necessary
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        val name: CharSequence = Constants.VERBOSE_NOTIFICATION_CHANNEL_NAME
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel("VERBOSE_NOTIFICATION", name, importance)
        channel.description = "Shows notifications whenever work starts"
        // Add the channel

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.apply {
            createNotificationChannel(channel)
        }

    }

    // Create the notification
    val builder = NotificationCompat.Builder(context, "VERBOSE_NOTIFICATION")
        .setSmallIcon(R.drawable.ic_launcher_foreground)
        .setContentTitle(Constants.NOTIFICATION_TITLE)
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setVibrate(LongArray(0))

    // Show the notification
    NotificationManagerCompat.from(context).notify(1, builder.build())
}

fun sleep() {
    try {
        Thread.sleep(3000, 0)
    } catch (e: InterruptedException) {
        // An interrupt is logged and swallowed, so the caller continues as if the full wait had
        // passed.
        Log.e(TAG, e.message.toString())
    }

}

/**
 * Downloads [url] into the comet data directory in the background and waits for it to end
 * @param applicationContext
 * @param url The file to download
 * @return file Uri; an empty path when the download failed before the target file was set
 */
@Throws(FileNotFoundException::class)
fun writeUriToFile(applicationContext: Context, url: String): Uri {
    // A new client is created on every call, so no connection pool is shared between downloads.
    val okHttpClient =  OkHttpClient()
    val request = Request.Builder().get().url(url).build()
    val newCall = okHttpClient.newCall(request)
    var file = File("")
    // enqueue returns immediately, and the callback later runs on an OkHttp thread, where it
    // reassigns file. The client's dispatcher turns idle once that callback has ended, even by an
    // exception, so the latch holds the return until then.
    val done = CountDownLatch(1)
    okHttpClient.dispatcher().setIdleCallback { done.countDown() }
    newCall.enqueue(object : okhttp3.Callback {
        override fun onFailure(call: okhttp3.Call, e: IOException) {
        }

        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
            val body = response.body()
            Objects.requireNonNull<ResponseBody>(body)
            val inputStream = body?.byteStream()

            // For a url of "a/b/c.dat", the last element is "c.dat", which becomes the name of the
            // target file.
            val split = url.split("/")
            //设置文件夹
            val targetFileDir = File(AppConst.PATH_REPORT_LOCAL_COMET_DATA)
            // mkdirs creates any missing parent directories as well.
            if (!targetFileDir.exists()) {
                targetFileDir.mkdirs()
            }

            // 创建文件
            file = File(targetFileDir, split[split.size - 1])

            // FileOutputStream truncates any existing file with the same name, so a repeated
            // download overwrites it.
            val outputStream = FileOutputStream(file)
            try {
                // The body is copied in 2048-byte chunks until read returns -1, and only the count
                // returned by each read is written.
                val b = ByteArray(2048)
                var len: Int? = inputStream?.read(b) ?: 0
                while (len != -1) {
                    outputStream.write(b, 0, len ?: 0)
                    len = inputStream?.read(b)
                }

                outputStream.flush()
                PLog.e("下载完成" + file.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }


        }
    })

    done.await()
    return Uri.fromFile(file)
}
