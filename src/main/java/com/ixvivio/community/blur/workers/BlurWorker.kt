/*
 * Takes a url from the "KEY_IMAGE_URI" input, waits three seconds, and starts a download with
 * writeUriToFile. It then returns the resulting file Uri string under the same key, which
 * WorkManager hands to the next worker in the chain.
 */
package com.ixvivio.community.blur.workers

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

private const val TAG = "BlurWorker"

/**
 * 下载输入Uri所指文件的工作器
 */
class BlurWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    override fun doWork(): Result {

        val applicationContext = applicationContext

        val resourceUri = inputData.getString("KEY_IMAGE_URI")

        // This blocks the worker thread for three seconds before the input is even checked.
        sleep()

        return try {
            // 如果没有数据
            if (TextUtils.isEmpty(resourceUri)) {
                Log.e(TAG, "Invalid input uri")
                // The exception is thrown inside the try block, so it is turned into
                // Result.failure(). WorkManager then fails the dependent save step as well.
                throw IllegalArgumentException("Invalid input uri")
            }

            val output = resourceUri?.let { writeUriToFile(applicationContext, it) }

            // 封装输出数据
            val outputData = workDataOf("KEY_IMAGE_URI" to output.toString())

            Result.success(outputData)
        } catch (throwable: Throwable) {
            Log.e(TAG, "Error applying blur")
            throwable.printStackTrace()
            Result.failure()
        }

    }
}
