package com.ixvivio.asiair.z_config

import android.app.Application
import com.tencent.mmkv.MMKV
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Process-wide set-up shared by the air shell and the device module: keeps the application, opens
 * the key-value stores and joins the cross-process event bus. Built once per process; AirApplication
 * checks sApplication to skip a second build.
 */
class AirAppSetup(app: Application) {

    companion object {
        /**
         * Null until the first AirAppSetup of this process is built.
         */
        @JvmField
        var sApplication: Application? = null

        val instance: Application
            get() = sApplication!!
    }

    init {
        sApplication = app
        // Same root as the :air and :map processes, so the multi-process "InterProcessKV" store
        // is one store for all of them.
        val mmkvDir = app.filesDir.absolutePath + "/mmkvair"
        MMKV.initialize(app, mmkvDir)
        PreferenceHelper.init(app)
        HermesEventBus.getDefault().init(app)
    }
}
