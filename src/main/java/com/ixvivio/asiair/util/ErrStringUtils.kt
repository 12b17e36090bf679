/*
 * Maps numeric error codes to localized messages taken from the application's resources.
 */
package com.ixvivio.asiair.util

import android.app.Application

import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R

object ErrStringUtils {
    /**
     * 根据错误code获取错误描述string
     *
     * @param code       错误code
     * @param defaultStr code没有匹配时的描述String
     */
    fun getErrString(code: Int, defaultStr: String = ""): String {
        val app: Application = AirApplication.getInstance()
        // Only codes 522, 523 and 220 have messages; any other code returns defaultStr, which is
        // empty unless given.
        return when (code) {
            522 -> app.getString(R.string.err_low_frame)
            523 -> app.getString(R.string.err_dark_stack)
            220 -> app.getString(R.string.err_open_file_failed)
            else -> defaultStr
        }
    }
}
