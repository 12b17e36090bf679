/*
 * Reports a bitmap step failure by printing the stack trace, then logging a fixed error message.
 */
package com.ixvivio.asiair.vm

import com.ixvivio.asiair.util.LogUtil

internal object BitmapErrorStep : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        LogUtil.e("wss_ss", "bitmap_bind err")
    }


}
