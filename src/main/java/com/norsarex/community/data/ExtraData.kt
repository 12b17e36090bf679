/*
 * Holds optional mention, topic and image lists; only userMention has no default value.
 */
package com.norsarex.community.data

data class ExtraData(
    var userMention: List<UserRangeData>?,
    var topics: List<TopicRangeData>? = null,
    var moreImages: List<AttachmentData>? = null
)
