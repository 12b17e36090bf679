/*
 * Runs once per timer tick: asks for the eth0 state, then looks at the last state posted on
 * ASIService.currentEtheState. When that state has DHCP on, it hides the progress, goes back to
 * the wired page, clears the loading flag and disposes the timer through the shared reference.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.service.ASIService

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class Eth0StateChecker(
    private val activity: AirActivity,
    private val disposable: Ref.ObjectRef<Disposable?>
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        StationManager.getInstance().getEth0State(activity.mBinder)
        // Nothing happens if no state has been posted yet or if dhcp is false or null, so the
        // timer keeps ticking.
        ASIService.currentEtheState.lastPostValue?.let { bean ->
            if (bean.dhcp == true) {
                // 隐藏加载框
                activity.wifiSettingProgress.visibility = View.INVISIBLE
                // 返回到有线页面
                activity.mainWiredEthernetConnectedLayoutBackIv.performClick()
                activity.isLoadingEth0 = false
                // 取消定时器
                disposable.element?.dispose()
            }
        }

    }

}
