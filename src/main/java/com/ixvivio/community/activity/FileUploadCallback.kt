/*
 * Turns upload progress into a percentage on the view model. Sent bytes fill 0 to 60, and once
 * every byte is sent, a timer ticking once per second for time seconds moves the bar toward a cap
 * of 99. Success and failure do nothing here.
 */
package com.ixvivio.community.activity

import androidx.lifecycle.Lifecycle
import com.ixvivio.community.util.RetrofitCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Response

class FileUploadCallback(
    private val activity: PublishWorkActivity,
    private val time: Long
) : RetrofitCallback<Any>() {
    override fun onSuccess(call: Call<Any>?, response: Response<Any>?) = Unit
    override fun onFailure(call: Call<Any>, t: Throwable) = Unit

    /**
     * Last reported byte count, so a repeated report of the same value doesn't restart the timer.
     */
    var lastProcess = 0L
    override fun onLoading(currentLength: Long, currentProcess: Long) {
        // Updates are posted to the root view so they run on the main thread. For example, a
        // length of 6000 with 3000 sent gives 3000 * 60 / 6000 = 30.
        activity.binding.root.post {
            // Transfer fills the bar up to 60%, then a timer advances it towards 99%
            activity.vm.uploadStatusProcess.set(
                (if (currentLength > 0) currentProcess * 60 / currentLength else 0L).toInt()
            )
            if (lastProcess != currentProcess) {
                lastProcess = currentProcess
                if (currentProcess == currentLength) {
                    activity.timeDispose?.dispose()
                    activity.timeDispose =
                        Observable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(activity.rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .subscribe {
                                // For example, with time 10, tick 5 gives 5 * 99 / 10 = 49, plus
                                // 60 is 109, which is capped at 99.
                                activity.vm.uploadStatusProcess.set(
                                    ((it * 99 / time).toInt() + 60).coerceAtMost(99)
                                )
                            }
                }
            }
        }
    }
}
