/*
 * Holds app-wide state: a debug flag, the Application, and its cache directory path, which
 * setAppLication fills in.
 */
package com.ixvivio.newstartmap.utils

import android.annotation.SuppressLint
import android.app.Application
import android.os.Environment

object  AppApplication {

    var isDebug = true //是否正在debug

    /**
     * Must be set through setAppLication before it is read, or the lateinit access throws.
     */
    lateinit var application: Application
    /**
     * Internal cache directory path; null until setAppLication runs.
     */
    var cacheDir: String? = null


    fun setIsDebug(isDebug: Boolean) {
        this.isDebug = isDebug;
    }

    fun setAppLication(application: Application) {
        this.application = application
        setLogConfigure(application)
    }


    @SuppressLint("SdCardPath")
    fun setLogConfigure(application: Application) {
        //缓存文件
        cacheDir = application.cacheDir.toString()
    }

    private fun ExistSDCard(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
