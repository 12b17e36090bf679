/*
 * Counts the fragment's distanceMeridianTime down by one per tick and shows the formatted
 * remaining time. Once the value drops below zero, it hides the bottom view and disposes the
 * timer.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.Utils

import android.view.View

/**距离中天时间的倒计时*/
internal class DistanceMeridianTimeTick(private val fragment: AutoRunInPreviewFragment) :
    (Long) -> Unit {
    override fun invoke(p1: Long) {
        fragment.distanceMeridianTime -= 1
        //剩余时间
        if (fragment.distanceMeridianTime >= 0) {
            //底部实时显示剩余倒计时
            val time =
                Utils.getFormatHMS(fragment.activity, fragment.distanceMeridianTime)
            // A missing autoRun bean or merid_flip flag counts as false.
            val backups = ASIService.autoRunBean.lastPostValue?.merid_flip == true
            fragment.setBottomMeridianTv(backups, time)
        } else {
            fragment.bottomMeridianTv?.visibility = View.GONE
            fragment.distanceMeridianTimerDisposable?.dispose()
        }
    }
}
