/*
 * Checks reachability by running the system ping command with one packet and a one-second
 * deadline, treating exit status 0 as reachable.
 */
package com.ixvivio.asiair.util

import java.io.IOException

object NetUtils {
    /**
     * System property: when set, the online check pings this host instead of 119.29.29.29, e.g.
     * 127.0.0.1 for this machine.
     */
    const val KEY_PING_HOST = "asiair.ping.host"

    /**
     * Read once when the object is initialized, so changing the property later has no effect.
     */
    val DNS_PING_HOST: String = System.getProperty(KEY_PING_HOST, "119.29.29.29")

    fun isAvailableByPing(ip: String?): Boolean {
        var ip = ip
        // A null or empty address falls back to a fixed host name.
        if (ip == null || ip.length <= 0) ip = "ping.stkouyu.cn"
        var process: Process? = null
        val runtime = Runtime.getRuntime()
        try {
            // Blocks the calling thread until the ping process exits.
            process = runtime.exec("ping -c 1 -w 1 $ip")
            val waitFor = process.waitFor()
            LogUtil.e("wss", "after ping" + ip + "  " + (waitFor == 0))
            if (waitFor == 0) {
                return true
            } else {
                return false
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            // Restores the interrupt flag so callers can still see the interruption; the method
            // then returns false.
            Thread.currentThread().interrupt()
        } finally {
            process?.destroy()
            runtime.gc()
        }
        return false
    }

    /**
     * Starts both pings before waiting, so they run at the same time; returns true if either host
     * answers and false on any exception.
     */
    fun isAvailableByPing(ip: String, ip1: String): Boolean {
        var process: Process? = null
        var process2: Process? = null
        val runtime = Runtime.getRuntime()
        try {
            process = runtime.exec("ping -c 1 -w 1 $ip")
            process2 = runtime.exec("ping -c 1 -w 1 $ip1")
            val waitFor = process.waitFor()
            val waitFor2 = process2.waitFor()
            return waitFor == 0 || waitFor2 == 0
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Thread.currentThread().interrupt()
        } finally {
            // Both processes are destroyed even if the second failed to start or a wait was
            // interrupted.
            process?.destroy()
            process2?.destroy()
            runtime.gc()
        }
        return false
    }

}
