/*
 * Posts an object to HermesEventBus or the default EventBus, printing and swallowing any Exception
 * so a failed post never reaches the caller.
 */
package com.ixvivio.newstartmap.utils

import org.greenrobot.eventbus.EventBus
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 发送广播
 */
object ZEventUtils {

    fun sendHermesEvent(obj: Any) {
        try {
            HermesEventBus.getDefault().post(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendEvent(obj: Any) {
        try {
            EventBus.getDefault().post(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
