/*
 * Function object that logs and triggers a binder reconnect each time it is invoked, ignoring the
 * tick.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.util.LogUtil

internal class WifiChangeReconnectAction(private val activity: AirActivity) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        LogUtil.f("DHY__", "AIR重连 ======= 修改wifi频段")
        activity.mBinder?.reconnect()
    }
}
