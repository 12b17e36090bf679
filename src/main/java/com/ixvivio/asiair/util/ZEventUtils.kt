/*
 * Posts any object either to the cross-process Hermes bus or to the default in-process EventBus,
 * and prints any exception instead of rethrowing it.
 */
package com.ixvivio.asiair.util

import org.greenrobot.eventbus.EventBus
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 事件发送工具类
 */

object ZEventUtils {

    /**
     * 通过Hermes EventBus发送事件
     */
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
