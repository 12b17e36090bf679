/*
 * Pairs a liked flag with a numeric like type that may be null.
 */
package com.norsarex.community.data

data class LikeType(
    var isLiked: Boolean,
    var likeType: Int?,
)
