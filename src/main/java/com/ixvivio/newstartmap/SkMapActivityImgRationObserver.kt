/*
 * Ignores the received Int and simulates a tap on the activity's ivMapRation view on the UI
 * thread, so its click handler runs.
 */
package com.ixvivio.newstartmap

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.newstartmap.databinding.ActivityMapBinding

internal class SkMapActivityImgRationObserver(private val activity: SkMapActivity) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        ThreadUtils.runOnUiThread { (activity.mBinding as ActivityMapBinding).ivMapRation.performClick() }
    }
}
