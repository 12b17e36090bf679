/*
 * Process-wide state shared by every clickDelay listener.
 */
package com.ixvivio.asiair.extens

object ViewClickDelay {
    //点击间隔时间
    var SPACE_TIME: Long = 1000
    var lastClickTime: Long = 0
    var hash = 0
}
