/*
 * Gson-mapped topic record that derives a language-based title, a TopicType from its raw type
 * string, and a linked id chosen by that type. zValue reads zType, so the id it returns always
 * follows the type string.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName
import com.norsarex.community.config.ZConstant
import java.io.Serializable

/**
 * 话题数据
 */
data class TopicData(
    val id: Int,
    val userId: Int,
    val content: String,
    val contentEn: String,
    val recommended: Boolean,
    val createTime: Long,
    val updateTime: Long,
    val activity: ContestData?,
    val filmingTask: BadgeTaskData?,
    private val type: String,
    @SerializedName(value = "activityId")
    private val contestId: Int?,
    @SerializedName(value = "filmingTaskId")
    private val taskId: Int?,

    val viewCount: Int,
    val isOfficial: Boolean,
    val hots: Int,
    @SerializedName(value = "myFavorite")
    var isCollect: Boolean
) : Serializable {
    /**
     * Uses content when ZConstant reports Chinese, otherwise contentEn.
     */
    val zTitle: String get() {
        return if (ZConstant.isChineseLanguage()) content else contentEn
    }

    /**
     * Linear scan of TopicType values; an unmatched string such as "other" yields UNKNOWN.
     */
    val zType: TopicType get() {
        for (topicType in TopicType.values()) {
            if (topicType.value == type) {
                return topicType
            }
        }
        return TopicType.UNKNOWN
    }

    /**
     * CONTEST gives contestId and TASK gives taskId; a null id or any other type gives 0.
     */
    val zValue: Int get() {
        return when (zType) {
            TopicType.CONTEST -> contestId ?: 0
            TopicType.TASK -> taskId ?: 0
            else -> 0
        }
    }
}
