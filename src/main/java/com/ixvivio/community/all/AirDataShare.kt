/*
 * Holds one process-wide map in a singleton until clearData resets it to null.
 */
package com.ixvivio.community.all

object AirDataShare {

    var logData:Map<String,String>? = null

    fun clearData() {
        logData = null
    }
}
