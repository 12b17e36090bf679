/*
 * Holds one article as parsed by Gson, mapping the wire names likeCount and isLiked onto
 * praiseCount and isPraised, and derives an ArticleStatus from the numeric status that the three
 * status checks compare against.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

/**
 * isSelect is declared in the body, so equals, hashCode and copy ignore it, and two articles
 * differing only in selection compare equal.
 */
data class ArticleData(
    val id: Int,
    val userId: String,
    val user: GeneralUserData?,
    var cover: AttachmentData?,
    val columnId: Int,
    val column: ColumnData?,
    var title: String,
    var summary: String,
    var tagList: List<ArticleTag>?,
    var content: String,
    var viewCount: Long,
    @SerializedName("likeCount")
    var praiseCount: Long,
    var commentCount: Long,
    var collectCount: Long,
    val isEssence: Int,
    var isDraft: Int,
    val userMention: String,
    val createTime: Long,
    val updateTime: Long,
    val editTime: Long,
    var status: Int, // 0-草稿 1-审核中 2-正常 3-审核拒绝
    @SerializedName("isLiked")
    var isPraised: Boolean,
    var isCollect: Boolean
)
{
    // 本地添加的选中标志
    var isSelect: Boolean = false

    /**
     * Any code outside 0 to 3, for example 7, falls back to OK and reads as a normal article.
     */
    val articleStatus: ArticleStatus
      get() = when(status){
          0 -> ArticleStatus.DRAFT
          1 -> ArticleStatus.REVIEW
          2 -> ArticleStatus.OK
          3 -> ArticleStatus.REJECT
          else -> ArticleStatus.OK
      }

    fun isOK(): Boolean{
        return articleStatus == ArticleStatus.OK
    }

    val isReviewing: Boolean get() {
        return articleStatus == ArticleStatus.REVIEW
    }

    fun isReviewReject(): Boolean {
        return articleStatus == ArticleStatus.REJECT
    }
}
