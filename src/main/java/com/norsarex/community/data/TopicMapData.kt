/*
 * Links a topic id, a gallery id and an activity key, each mapped to a snake_case JSON name.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

data class TopicMapData(
    @SerializedName(value = "topic_id")
    var topicId: Int,
    @SerializedName(value = "gallery_id")
    var galleryId: Int,
    @SerializedName(value = "activity_key")
    var activityKey: String,
)
