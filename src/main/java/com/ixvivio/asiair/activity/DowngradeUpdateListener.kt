/*
 * Relays firmware-downgrade transfer callbacks to UpdateActivity on the UI thread. Progress goes
 * straight to updateProcess. Failure code 4 schedules a downgradeFirmware retry after one second,
 * and any other failure reports state 10. Success starts a 60-second timer that later reports
 * state 12.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.socket.callback.UpdateListener
import com.ixvivio.asiair.util.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.concurrent.TimeUnit

class DowngradeUpdateListener(private val activity: UpdateActivity) : UpdateListener {
    override fun onProgress(state: Int, progress: Int) {
        ThreadUtils.runOnUiThread {
            activity.updateProcess(state, progress)
        }
    }

    override fun onFail(errCode: Int, msg: String?) {
        LogUtil.f("UpdateUtil", "errCode=$errCode  msg=" + msg)

        // Code 4 is the only failure that is retried; every other code ends at state 10.
        if (errCode == 4) {
            // Observable.timer emits 0L once after one second, and observeOn delivers it on the
            // main thread so RetryDowngradeHandler can call into the activity.
            Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    RetryDowngradeHandler(activity),
                    DowngradeErrorHandler
                )
        } else {
            ThreadUtils.runOnUiThread {
                activity.updateProcess(10, -1)
            }
        }
    }

    override fun onSuccess() {
        LogUtil.f("UpdateUtil", "传输完成，当前时间：" + System.currentTimeMillis())
        ThreadUtils.runOnUiThread {
            // The timer is kept in the activity's serverUpdatingTimer field; 60000 ms after the
            // transfer completes, its task reports state 12.
            activity.serverUpdatingTimer = Timer()
            activity.serverUpdatingTimer?.schedule(DowngradeServerUpdatingTimerTask(activity), 60000L)
        }
    }
}
