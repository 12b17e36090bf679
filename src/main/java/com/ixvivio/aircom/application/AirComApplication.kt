/*
 * Runs per-process startup: base setup, then AirAppSetup, the conditional AirApplication setup,
 * and finally ZAirCommunity and InterProcessPreferenceHelper initialization, in that order.
 */
package com.ixvivio.aircom.application

import android.app.Application
import android.util.Log
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.z_config.AirAppSetup
import com.ixvivio.asiair.z_config.ZAirCommunity
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.drabenix.kit.app.ZApplication

class AirComApplication :ZApplication(){
    /**
     * Built on first access, so a process that skips the call below does not construct it here.
     */
    val airApp by lazy {
        AirApplication()
    }
    override fun onCreate() {
        super.onCreate()
        val application: Application = this
        AirAppSetup(application)
        val pName=packageName
        // Looked up from the current pid because Android runs onCreate separately in each process
        // of the app.
        val processName = AirApplication.getProcessName(android.os.Process.myPid())
        Log.e("DHY__0","AirComApplication@app: packageName=${pName}   processName=${processName}")
        // AirApplication is set up here only when not running in the com.ixvivio.asiair process
        if (processName != "com.ixvivio.asiair") {
            airApp.onCreate(application)
        }
        ZAirCommunity.init()
        InterProcessPreferenceHelper.init()
    }
}
