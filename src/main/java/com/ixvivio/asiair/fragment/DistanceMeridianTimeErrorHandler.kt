/*
 * Logs a timer error's message under the fragment's TAG; a null message logs as "null".
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.util.LogUtil

/**计时器异常捕获*/
internal class DistanceMeridianTimeErrorHandler(private val fragment: AutoRunInPreviewFragment) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        LogUtil.f(fragment.TAG, p1.message.toString())
    }
}
