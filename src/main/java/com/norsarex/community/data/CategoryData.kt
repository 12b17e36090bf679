/*
 * Holds one category and its optional child items, and picks the Chinese or English title and
 * description based on the app's language check.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName
import com.norsarex.community.config.ZConstant
import java.io.Serializable

data class CategoryData(
    var id: Int,
    private val name: String,
    @SerializedName("name_en")
    private val nameEn: String,
    val image: String,
    val key: String,
    private val description: String,
    private val descriptionEn: String,
    val children: List<CategoryItemData>? = null
) : Serializable {
    /**
     * Compares key exactly with the enum's string, so only "Deep Sky" matches; other spelling or
     * letter case does not.
     */
    val isDeepSky: Boolean
        get() = key == CategoryType.DEEP_SKY.value

    private val isComet: Boolean
        get() = key == CategoryType.COMET.value

    /**
     * True only for deep-sky and comet keys.
     */
    val hasStarInfo: Boolean
        get() = isDeepSky || isComet

    val title: String
        get() = if (ZConstant.isChineseLanguage()) name else nameEn

    val desc: String
        get() = if (ZConstant.isChineseLanguage()) description else descriptionEn

}
