/*
 * Application base that runs the empty initConfig hook and then the empty initData hook at
 * startup, before logging.
 */
package com.norsarex.community.base

import android.app.Application

import com.blankj.utilcode.util.LogUtils

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initConfig()
        initData()
        LogUtils.d("BaseApplication onCreate")
    }

    protected open fun initConfig(){

    }

    protected open fun initData(){

    }
}
