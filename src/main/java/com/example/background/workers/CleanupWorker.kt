/*
 * First step of the comet data download: removes the files an earlier download left in the comet
 * data folder, so the new file is the only one there.
 */
package com.example.background.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvivio.community.constant.AppConst
import java.io.File

private const val TAG = "CleanupWorker"

class CleanupWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    override fun doWork(): Result {
        return try {
            File(AppConst.PATH_REPORT_LOCAL_COMET_DATA).listFiles()?.forEach { entry ->
                if (entry.isFile) {
                    Log.i(TAG, "Deleted ${entry.name} - ${entry.delete()}")
                }
            }
            Result.success()
        } catch (exception: Exception) {
            Log.e(TAG, "Error cleaning up", exception)
            Result.failure()
        }
    }
}
