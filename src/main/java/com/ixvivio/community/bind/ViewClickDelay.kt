/*
 * Global state used by clickDelay: last clicked view's hash, its click time, and the throttle
 * window in ms.
 */
package com.ixvivio.community.bind

object ViewClickDelay {
    var hash: Int = 0
    var lastClickTime: Long = 0
    var SPACE_TIME: Long = 1000
}
