/*
 * A centred countdown popup shown while a mount's Bluetooth connection is being verified. The
 * title names `bleName`. The content shows the remaining seconds, updated once a second from
 * `timeoutSec`, and the popup closes itself when the count reaches zero. The interval is disposed
 * on dismiss and on destroy, so it stops whether the popup closes early or times out.
 */
package com.ixvivio.asiair.view.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixvivio.asiair.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class MountBleConnectPopupView(context: Context, val timeoutSec: Int, val bleName: String) : CenterPopupView(context) {

    /**
     * Looked up lazily and non-null asserted, so the view must already be inflated; it is first
     * read in `onCreate`.
     */
    private val tvBleContent by lazy {
        findViewById<TextView>(R.id.tv_ble_content)!!
    }
    private val tvBleTitle by lazy {
        findViewById<TextView>(R.id.tv_ble_title)!!
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_pop_mount_ble_connect
    }

    private var delayTimer: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        tvBleTitle.text = context.getString(R.string.alert_mount_connect_ble_verify_title, bleName)
        tvBleContent.text = context.getString(R.string.alert_mount_connect_ble_verify_content, timeoutSec)
        // For `timeoutSec` = 3, the counter is read before it is decremented: the first tick shows
        // 3 again, then 2, then 1 with `left` reaching 0, which dismisses the popup after three
        // ticks.
        var left = timeoutSec
        delayTimer = Observable.interval(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                tvBleContent.text = context.getString(R.string.alert_mount_connect_ble_verify_content, left--)
                // A `timeoutSec` of zero or less dismisses on the first tick.
                if (left <= 0) {
                    delayTimer?.dispose()
                    dismiss()
                }
            }, {
                it.printStackTrace()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        delayTimer?.dispose()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Disposing here as well stops the countdown when the popup is dismissed before the
        // timeout.
        delayTimer?.dispose()
    }
}
