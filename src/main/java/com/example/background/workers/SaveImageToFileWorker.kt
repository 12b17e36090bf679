/*
 * Last step of the comet data download: checks that the downloaded file named by "KEY_IMAGE_URI"
 * is in place and hands its Uri on as the result.
 */
package com.example.background.workers

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File

private const val TAG = "SaveImageToFileWorker"

class SaveImageToFileWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    override fun doWork(): Result {
        val resourceUri = inputData.getString("KEY_IMAGE_URI")
        val path = resourceUri?.let { Uri.parse(it).path }
        if (path == null || !File(path).isFile) {
            Log.e(TAG, "Downloaded file missing: $resourceUri")
            return Result.failure()
        }
        return Result.success(workDataOf("KEY_IMAGE_URI" to resourceUri))
    }
}
