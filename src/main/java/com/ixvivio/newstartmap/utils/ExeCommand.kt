/*
 * Runs a shell command, collects its standard output into one string and logs it at error level;
 * IO failures are printed and interruption ends the call.
 */
package com.ixvivio.newstartmap.utils

import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ExeCommand {
    /**
     * 调用系统函数
     */
    fun shellExec(cmd: String) {
        val runtime = Runtime.getRuntime()
        try {
            // Runtime.exec splits the string on whitespace, so quoting is not honoured.
            val process = runtime.exec(cmd)
            try {
                // Reads and discards stderr so a full pipe cannot stall the child while stdout is
                // being read.
                val errDrain = Thread {
                    try {
                        process.errorStream.use { err ->
                            val skip = ByteArray(1024)
                            while (err.read(skip) != -1) {
                            }
                        }
                    } catch (e: IOException) {
                    }
                }
                errDrain.start()
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                val sb = StringBuffer()
                val buf = CharArray(1024)
                var charReaded: Int
                // Blocks until the command closes its standard output; error output is drained on a separate thread.
                while (reader.read(buf).also { charReaded = it } != -1) {
                    sb.append(buf, 0, charReaded)
                }
                reader.close()
                process.waitFor()
                errDrain.join()
                Log.e("wss", sb.toString())
            } finally {
                // Runs on every path, including exceptions thrown while reading.
                process.destroy()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt()
        }
    }
}
