/*
 * Tests whether a host can be reached by running the system ping command with one echo request and
 * a one-second deadline. An exit status of 0 means a reply came back. Any exception leaves the
 * status at -1, which gives false.
 */
package com.ixvivio.community.util

import java.io.IOException

object NetUtils {

    fun isAvailableByPing(ip: String?): Boolean {
        // This default host is used when ip is null or empty.
        var tmpIp = "ping.stkouyu.cn"

        if (ip != null && ip.isNotEmpty()) {
            tmpIp = ip
        }

        val runtime = Runtime.getRuntime()
        var process: Process? = null
        var status = -1
        try {
            // waitFor blocks the calling thread until ping exits, which takes about one second at
            // most.
            process = runtime.exec("ping -c 1 -w 1 $tmpIp")
            status = process.waitFor()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            // This restores the interrupt flag, so callers can still see the interrupt.
            Thread.currentThread().interrupt()
        } finally {
            process?.destroy()
            runtime.gc()
        }
        return status == 0
    }

    fun isAvailableByPing(ip: String, ip2: String): Boolean {
        val runtime = Runtime.getRuntime()
        var process: Process? = null
        var process2: Process? = null
        var status = -1
        var status2 = -1
        try {
            process = runtime.exec("ping -c 1 -w 1 $ip")
            // Both pings are started before either wait, so they run at the same time. The total
            // wait is about the longer of the two.
            process2 = runtime.exec("ping -c 1 -w 1 $ip2")

            status = process.waitFor()
            status2 = process2.waitFor()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Thread.currentThread().interrupt()
        } finally {
            process?.destroy()
            process2?.destroy()
            runtime.gc()
        }
        // reachable if either host answers
        return status == 0 || status2 == 0
    }

}
