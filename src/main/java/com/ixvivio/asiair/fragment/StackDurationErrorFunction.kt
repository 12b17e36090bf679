/*
 * Logs the stack duration timer's error message under the fragment's tag.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.util.LogUtil

class StackDurationErrorFunction(private val fragment: StackInPreviewFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        LogUtil.f(fragment.TAG, p1.message.toString())
    }

}
