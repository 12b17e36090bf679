/*
 * Texts of the notification the background download work shows.
 */
package com.ixvivio.community.blur

object Constants {
    const val VERBOSE_NOTIFICATION_CHANNEL_NAME = "Background work"
    const val NOTIFICATION_TITLE = "Downloading"
}
