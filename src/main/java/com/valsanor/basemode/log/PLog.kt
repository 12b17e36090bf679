/*
 * Writes to android.util.Log only while isDebug is true, and prefixes each message with the
 * caller's file name and line taken from the current stack trace. The one-argument overloads use
 * className as the tag, which is found by walking the stack past PLog's own frames. When
 * PLOG_WRITE_TO_FILE is true, each message is also appended to PLOG_FILE_NAME under PATH, so PATH
 * must be set first; delFile removes that file.
 */
package com.valsanor.basemode.log

import android.util.Log
import com.valsanor.basemode.utils.Time
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

object PLog {

    //PATH 日志文件保存路径
    var PATH: String? = null

    val PLOG_WRITE_TO_FILE = false

    //isDebug 控制调试框输出开关
    var isDebug = true

    //PLOG_FILE_NAME 日志文件名字
    val PLOG_FILE_NAME = "log.txt"

    fun e(TAG: String, mes: String?) {
        if (isDebug) {
            // mes!! throws on a null message, but only when isDebug is true; the file write runs
            // after the Log call.
            Log.e(TAG, log(mes!!)).also {
                if (PLOG_WRITE_TO_FILE)
                    writeLogtoFile("e", TAG, mes);
            }

        }
    }

    fun w(TAG: String, mes: String?) {
        if (isDebug) {
            Log.w(TAG, log(mes!!)).also {
                if (PLOG_WRITE_TO_FILE)
                    writeLogtoFile("w", TAG, mes);
            }
        }
    }

    fun d(TAG: String, mes: String?) {
        if (isDebug) {
            Log.d(TAG, log(mes!!)).also {
                if (PLOG_WRITE_TO_FILE)
                    writeLogtoFile("d", TAG, mes);
            }
        }
    }

    fun i(TAG: String, mes: String?) {
        if (isDebug) {
            Log.i(TAG, log(mes!!)).also {
                if (PLOG_WRITE_TO_FILE)
                    writeLogtoFile("i", TAG, mes);
            }
        }
    }


    fun e(mes: String?) {
        e(className, mes)
    }

    fun e(msg: Throwable) {
        // A Throwable with no message is logged with fixed text, and its stack trace then goes to
        // standard error whether or not isDebug is set.
        e(className, msg.message ?: "Throwable =null")
        msg.printStackTrace()
    }

    fun w(mes: String?) {
        w(className, mes)
    }

    fun d(mes: String?) {
        d(className, mes)
    }

    fun i(mes: String?) {
        i(className, mes)
    }

    fun isExist(strFolder: String?) {
        val file = File(strFolder)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * 打印的日志写入Txt文件
     */
    private fun writeLogtoFile(mylogtype: String, tag: String, mes: String) {
        isExist(PATH)
        val time = Time.nowMDHMSTime;
        // trimIndent drops the trailing blank line of this raw string and leaves just the time. An
        // entry therefore reads time, CRLF, type, four spaces, tag, CRLF, message, then a line
        // separator.
        val needWriteMessage = """$time
     """.trimIndent() + "\r\n" + mylogtype + "    " + tag + "\r\n" + mes
        val file = File(PATH, PLOG_FILE_NAME)
        try {
            // Append mode keeps earlier entries; an IOException is only printed, so logging
            // carries on.
            val filerWriter = FileWriter(file, true)
            val bufWriter = BufferedWriter(filerWriter)
            bufWriter.write(needWriteMessage)
            bufWriter.newLine()
            bufWriter.close()
            filerWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 获得那个类
     *
     * @return 类名
     */
    private val className: String
        /**
         * Uses the first stack frame after the PLog frames as the calling class.
         * For example, "com.a.MainActivity$1" becomes "MainActivity".
         */
        private get() {
            val stack = Thread.currentThread().stackTrace
            val own = PLog::class.java.name
            // Starting at PLog's first frame skips the getStackTrace frames above it; if no frame
            // matches, the search begins at the top.
            val start = stack.indexOfFirst { it.className == own }.coerceAtLeast(0)
            val name = stack.drop(start)
                    .firstOrNull { it.className != own && !it.className.startsWith("$own$") }
                    ?.className ?: own
            var simpleName = name.substring(name.lastIndexOf(".") + 1)
            // 去掉内部类/匿名类的 $ 后缀
            val index = simpleName.indexOf("$")
            if (index != -1) {
                simpleName = simpleName.substring(0, index)
            }
            return simpleName
        }


    private fun log(message: String): String {
        val stackTrace = Thread.currentThread().stackTrace
        // Frame 5 is a fixed depth, so which frame it names depends on the calls between the
        // caller and here, and the one-argument overloads add one frame. A missing frame gives
        // "null.java", and negative line numbers are shown as 0.
        val targetElement = stackTrace.getOrNull(5)

        val className = targetElement?.className?.substring(targetElement.className.lastIndexOf('.') + 1)
        val methodName = "${className}.java"
        val methodLine = targetElement?.lineNumber ?: 0

        return "($methodName:${if (methodLine >= 0) methodLine else 0}) $message"
    }


    /**
     * 删除日志
     */
    fun delFile() {
        val file = File(PATH, PLOG_FILE_NAME)
        if (file.exists()) {
            file.delete()
        }
    }
}
