package com.drabenix.kit.ui.album

import java.text.SimpleDateFormat
import java.util.TimeZone

data class MediaOriginData (
    var folderName: String?,
    var absolutePath: String = "",
    var duration: Long = 0L,              // 视频时长
    var size: Long = 0L,                  // 视频大小
    var width: Int = 0,                   // 视频宽度
    var height: Int = 0                   // 视频高度
) {

    private fun formatDuration(durationInMillis: Long): String {
        // Hours and leftover milliseconds are dropped, so 3,725,000 ms becomes 125 s and prints
        // "02:05".
        val durationInSeconds = (durationInMillis / 1000) % 3600
        val sdf = SimpleDateFormat("mm:ss")
        // Format the duration as an offset from the epoch, independent of the device time zone
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(durationInSeconds * 1000)
    }

    /**
     * The duration is taken as milliseconds.
     */
    val durationStr: String get() = formatDuration(duration)

}
