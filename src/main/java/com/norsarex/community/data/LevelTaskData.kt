/*
 * Holds one level task with per-language maps for category, subcategory, title and description,
 * and derives display values from them on each read. Text getters look up the map by the current
 * language ("zh-CN" when ZConstant reports Chinese, else "en"), and category identifiers come from
 * the fixed "key" entry. A missing map or entry gives "". Redirect strings are matched against the
 * enum values, with fallbacks.
 */
package com.norsarex.community.data

import com.norsarex.community.config.ZConstant
import java.io.Serializable
import java.util.HashMap

/**
 * description ：等级任务参数
 */
data class LevelTaskData(
    val key: String,
    private val category: HashMap<String, String>?,
    private val subCategory: HashMap<String, String>?,
    private val title: HashMap<String, String>?,
    private val description: HashMap<String, String>?,
    val logo: String,
    private val redirectType: String,
    private val redirectValue: String,
    val pointsPerTime: Int,
    val dailyMaxPoints: Int,
    val maxCount: Int,
    val currentCount: Int
) : Serializable {

    /**
     * 重定向类型 枚举
     */
    enum class TaskRedirectType(val value: String) {
        /**
         * zRedirectType returns UNKNOWN when redirectType matches no constant.
         */
        NONE("none"),
        APP("app"),
        LINK("link"),
        MINI_PROGRAM("mini_program"),
        UNKNOWN("")
    }

    /**
     * 重定向Value 枚举
     */
    enum class TaskRedirectValue(val value: String) {
        /**
         * zRedirectValue also falls back to PAGE_NEWEST, so an unrecognized target reads the same
         * as latest_creation.
         */
        PAGE_NEWEST("latest_creation"),// 最新作品
        WORK_CREATE("creation_create"),// 创建作品
        SEEKSPOT_CREATE("seekspot_create"),// 发布觅境
        USER_INFO("user_profile")// 用户信息
    }

    /*** 任务是否已完成 */
    val isFinish: Boolean get() = currentCount >= maxCount

    /*** 语言 key */
    private fun getKeyLanguage(): String {
        // Evaluated on every getter call, so a language switch changes zTitle and similar values
        // without reloading data.
        return if (ZConstant.isChineseLanguage()) "zh-CN" else "en"
    }

    /*** 分类 key */
    private fun getKeyCategory(): String {
        // The same map stores the identifier under "key" and localized titles under language
        // codes.
        return "key"
    }

    /**
     * 当前语言的 title
     */
    val zTitle: String get() = title?.get(getKeyLanguage()) ?: ""

    /**
     * 当前语言的描述
     */
    val zDesc: String get() = description?.get(getKeyLanguage()) ?: ""

    /**
     * 分类 key
     */
    val zCategory: String get() = category?.get(getKeyCategory()) ?: ""

    /**
     * 分类的 title
     */
    val zCategoryTitle: String get() = category?.get(getKeyLanguage()) ?: ""

    /**
     * 二级分类 key
     */
    val zSubcategory: String get() = subCategory?.get(getKeyCategory()) ?: ""

    /**
     * 二级分类 title
     */
    val zSubcategoryTitle: String get() = subCategory?.get(getKeyLanguage()) ?: ""

    /**
     * 重定向类型
     */
    val zRedirectType: TaskRedirectType get() {
        // Matching is exact and case-sensitive: "APP" does not match "app" and yields UNKNOWN.
        return TaskRedirectType.values()
            .firstOrNull { it.value == redirectType } ?: TaskRedirectType.UNKNOWN
    }

    /**
     * 重定向 跳转目标值
     */
    val zRedirectValue: TaskRedirectValue get() {
        return TaskRedirectValue.values()
            .firstOrNull { it.value == redirectValue } ?: TaskRedirectValue.PAGE_NEWEST
    }

    /**
     * 重定向 跳转链接
     */
    val zRedirectUrl: String get() {
        // Returns redirectValue unmatched, so a value that zRedirectValue maps to PAGE_NEWEST
        // stays available here.
        return redirectValue
    }
}
