/*
 * Describes a star cover; only isLike and starCount can be changed.
 */
package com.norsarex.community.data

data class StarCoverData(
    val image:AttachmentData?,
    val postId:Int,
    var isLike:Boolean,
    val authorId:String,
    val author:GeneralUserData?,
    var starCount:Int
)
