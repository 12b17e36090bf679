/*
 * Restarts the app: unbinds and stops ASIService, launches EnterAirSplashActivity in a new task,
 * then kills the current process. The emitted Long is ignored.
 */
package com.ixvivio.asiair.activity

import android.content.Intent
import com.ixvivio.asiair.service.ASIService

class RebootHandler(
    private val activity: UpdateActivity
) : (Long) -> Unit {

    override fun invoke(t: Long) {
        activity.unbindService(activity.serverConnection)
        activity.stopService(Intent(activity, ASIService::class.java))
        val intent = Intent(activity, EnterAirSplashActivity::class.java)
        // The new-task flag lets the splash screen start on its own, since this process is killed
        // right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        activity.startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
