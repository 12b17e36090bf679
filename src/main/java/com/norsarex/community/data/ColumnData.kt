/*
 * Holds a column's icon and article count, and returns the Chinese or English name based on the
 * app's language.
 */
package com.norsarex.community.data

import com.norsarex.community.config.ZConstant

data class ColumnData(
    val id: Int,
    private val nameZh: String,
    private val nameEn: String,
    val icon: String,
    val articleCount: Int
) {
    val name: String get() = if (ZConstant.isChineseLanguage()) nameZh else nameEn
}
