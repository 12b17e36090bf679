/*
 * Holds a badge task's id, icon, optional topic and two name variants, and exposes one name as
 * zTitle.
 */
package com.norsarex.community.data

import com.norsarex.community.config.ZConstant
import java.io.Serializable

data class BadgeTaskData(
    val id: Int,
    private val name: String,
    private val nameEn: String,
    val icon: String,
    val topic: TopicData? = null
) : Serializable {
    /**
     * Returns name when ZConstant reports Chinese and nameEn otherwise, checked on every read.
     */
    val zTitle: String get() {
        return if (ZConstant.isChineseLanguage()) {
            name
        } else {
            nameEn
        }
    }
}
