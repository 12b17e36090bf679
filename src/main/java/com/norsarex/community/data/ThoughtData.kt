/*
 * Holds one thought as Gson parses it, with several JSON names mapped to local ones, and works out
 * display values from the raw fields on every read. Edit state and update time come from
 * userUpdateTime. Unmatched type or review codes fall back to IDEA and APPROVED. Translations are
 * set after parsing and, only with useTranslate on, replace the title and description.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

/**
 * Thought
 *
 */
data class ThoughtData(
    val id: Int,
    private val threadType: String,
    val title: String,
    val description: String,
    val summary: String,
    val viewCount: Int,
    @SerializedName("favoriteCount")
    var collectCount: Int,
    val shareCount: Int,
    @SerializedName("starCount")
    var praiseCount: Int,
    val discussCount: Int,
    var commentCount: Int,
    @SerializedName("myStar")
    var isPraised: Boolean,
    @SerializedName("myFavorite")
    var isCollect: Boolean,
    val author: GeneralUserData,
    val category: CategoryData?,
    private val attachments: List<AttachmentData>?,
    private val createTime: Long,
    private val userUpdateTime: Long,
    private val approveStatus: Int,
    val isDraft: Boolean,
    val topic: List<TopicData>?,
) {
    /**
     * Any positive userUpdateTime counts as edited, while zero or a negative value means never
     * edited.
     */
    val hasEdited: Boolean get() {
        return userUpdateTime > 0
    }

    val updateTime: Long get() {
        // For example, createTime 1000 with userUpdateTime 0 gives 1000, and userUpdateTime 1500
        // gives 1500.
        return if (userUpdateTime <= 0) {
            createTime
        } else {
            userUpdateTime
        }
    }

    val thoughtType: ThoughtType get() {
        // A threadType matching neither "idea" nor "question" yields IDEA.
        return ThoughtType.values().find { it.value == threadType } ?: ThoughtType.IDEA
    }

    val reviewStatus: ReviewStatus get() {
        // An approveStatus matching no ReviewStatus value is treated as APPROVED.
        return ReviewStatus.values().find { it.value == approveStatus } ?: ReviewStatus.APPROVED
    }

    val isReviewing: Boolean get() {
        return reviewStatus == ReviewStatus.REVIEW
    }

    val isApproved: Boolean get() {
        return reviewStatus == ReviewStatus.APPROVED
    }

    /**
     * Builds a new list on each call, so changing it leaves attachments untouched, and null gives
     * an empty list.
     */
    val resources: MutableList<AttachmentData> get() {
        return attachments?.toMutableList() ?: mutableListOf()
    }

    /**
     * The first attachment is the cover, or null when there are none.
     */
    val cover: AttachmentData? get() {
        return resources.firstOrNull()
    }

    /////////////////////////////////////////////////////////////////////////
    // translation variables
    /////////////////////////////////////////////////////////////////////////
    var zTranslateTitle: String? = null
    var zTranslateDesc: String? = null

    // Translated title when translation is on and present, otherwise the original title
    val zTitle: String
        get() = if (!useTranslate || zTranslateTitle.isNullOrBlank()) title else zTranslateTitle!!

    // Translated description when translation is on and present, otherwise the original description
    val zDesc: String
        get() = if (!useTranslate || zTranslateDesc.isNullOrBlank()) description else zTranslateDesc!!

    /**
     * Starts false, so zTitle and zDesc return the originals until it is enabled.
     */
    var useTranslate: Boolean = false
}
