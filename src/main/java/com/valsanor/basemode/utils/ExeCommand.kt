/*
 * Runs a command line through Runtime.exec, collects everything it writes to stdout and logs that
 * as a single entry, while stderr is read and thrown away. Runtime.exec(String) splits the command
 * on whitespace without a shell, so pipes, redirects and quoting are not interpreted. An I/O
 * failure prints a stack trace and logs nothing.
 */
package com.valsanor.basemode.utils

import android.util.Log

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 执行终端命令
 */
object ExeCommand {
    /**
     * 命令
     * @param cmd
     */
    fun shellExec(cmd: String) {
        val runtime = Runtime.getRuntime()
        val process: Process
        try {
            // Stdout is read here and stderr drained on a separate thread; the call blocks until
            // the process closes stdout and exits.
            process = runtime.exec(cmd)
            // Reading stderr in parallel keeps the child from stalling on a full stderr pipe while
            // stdout is still being read.
            val errDrain = Thread {
                try {
                    process.errorStream.use { it.readBytes() }
                } catch (e: IOException) {
                }
            }
            errDrain.start()
            val bufferedReader = BufferedReader(
                InputStreamReader(
                    process
                        .inputStream
                )
            )
            val buffer = StringBuffer()
            val chars = CharArray(1024)
            var len = 0
            while (bufferedReader.read(chars).also { len = it } != -1) {
                buffer.append(chars, 0, len)
            }
            bufferedReader.close()
            process.waitFor()
            errDrain.join()
            process.destroy()
            Log.e("wss", buffer.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag; the output collected so far is not logged.
            Thread.currentThread().interrupt()
        }
    }
}
