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
            val process = runtime.exec(cmd)
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            val sb = StringBuffer()
            val buf = CharArray(1024)
            var charReaded: Int
            // Blocks until the command closes its standard output; error output is not read.
            while (reader.read(buf).also { charReaded = it } != -1) {
                sb.append(buf, 0, charReaded)
            }
            reader.close()
            Log.e("wss", sb.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
