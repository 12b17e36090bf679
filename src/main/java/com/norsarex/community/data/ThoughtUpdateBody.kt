/*
 * Holds thought update fields; every field except the topicId list may be null.
 */
package com.norsarex.community.data

data class ThoughtUpdateBody(
    val title: String?,
    val description: String?,
    val categoryId: Int?,
    val attachments: List<Int>?,
    val extra: String?,
    val topicId: List<Int>
)
