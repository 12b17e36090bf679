/*
 * Keeps the Application given at construction in a companion slot, and exposes activity class
 * names as strings for opening screens by class name. Call onCreate before reading instant.
 */
package com.ixvivio.newstartmap

import android.app.Application

class MyApp(app: Application) {
    val searchClass: String
    val publishClass: String
    val loginClass: String
    val h5WebClass: String
    val pickImageClass: String

    fun onCreate() {
        instant = this
    }

    companion object {
        lateinit var sApplication: Application

        /**
         * Reading this before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instant: MyApp
        val instance: Application
            get() = sApplication
    }

    init {
        searchClass = "com.ixvivio.asiair.activity.ChooseObjectActivity"
        publishClass = "com.drabenix.kit.ui.work.WorkCreateActivity"
        loginClass = "com.drabenix.kit.ui.login.LoginActivity"
        h5WebClass = "com.drabenix.air.ui.web.WebForAirActivity"
        pickImageClass = "com.drabenix.kit.ui.album.AlbumActivity"
        sApplication = app
    }
}
