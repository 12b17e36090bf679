/*
 * Process-wide throttle state: last view hash, last accepted time, gap in ms.
 */
package com.ixvivio.newstartmap.bind

object ViewClickDelay {
    var hash: Int = 0
    var lastClickTime: Long = 0
    var SPACE_TIME: Long = 1000
}
