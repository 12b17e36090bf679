/*
 * Holds the payload attached to a message: the user involved with their follow flags, and the
 * post, reply and comment it refers to. Each of these carries its text plus mention and topic
 * ranges for styled display.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

/**
 * The follow flags are var and can change after parsing. With Gson, the JSON key activityId fills
 * contestId.
 */
data class MessageCallback(
    val userId: String,
    val userNickname: String,
    val userAvatar: String,
    val userSignature: String,
    var userFollowing: Boolean,
    var userIsMutual: Boolean,
    val postParentId: Int,
    val postId: Int,
    val postType: String,
    val postContent: String,
    val postImage: String,
    val postUserMention: List<UserRangeData>?,
    val postExtraTopic: List<TopicRangeData>?,
    val replyId: Int?,
    val replyContent: String,
    val replyUserMention: List<UserRangeData>?,
    val commentId: Int?,
    val commentContent: String,
    val commentUserMention: List<UserRangeData>?,
    @SerializedName("activityId") val contestId: Int?
)
