/*
 * Process-wide holder for the debug flag, the Application and its cache path. setAppLication must
 * run before `application` is read, or the lateinit property throws. It also points PLog.PATH at a
 * Log folder under the app's internal cache directory, and cacheDir stays null until then.
 */
package com.valsanor.basemode.utils

import android.app.Application
import android.os.Environment

import com.valsanor.basemode.log.PLog

object AppApplication {
    var isDebug = true
    var cacheDir: String? = null
    lateinit var application: Application

    fun setIsDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun setAppLication(application: Application) {
        this.application = application
        setLogConfigure(application)
    }

    fun setLogConfigure(application: Application) {
        cacheDir = application.cacheDir.toString()
        PLog.PATH = "$cacheDir/Log"
    }

    /**
     * SD卡是否可用
     */
    private fun ExistSDCard(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
