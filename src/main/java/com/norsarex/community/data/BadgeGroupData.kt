/*
 * Groups badges under two names; zName returns name when ZConstant reports Chinese, and nameEn
 * otherwise.
 */
package com.norsarex.community.data

import com.norsarex.community.config.ZConstant
import java.io.Serializable

data class BadgeGroupData(
    private val name: String,
    private val nameEn: String,
    val badges: MutableList<BadgeData>
) : Serializable {

    val zName: String
        get() = if (ZConstant.isChineseLanguage()) name else nameEn
}
