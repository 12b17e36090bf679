/*
 * Holds nullable lists of mentioned users, topics and extra images for a work.
 */
package com.norsarex.community.data

data class WorkExtraRequest(
    var userMention: List<UserRangeData>?,
    var topics: List<TopicRangeData>?,
    var moreImages: List<MoreImagesRequest>?
)
