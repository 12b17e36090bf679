/*
 * Only threadType and topicId are required; every other field is nullable, and draftId defaults to
 * null.
 */
package com.norsarex.community.data

data class ThoughtCreateBody(
    val threadType: String,
    val title: String?,
    val description: String?,
    val categoryId: Int?,
    val attachments: List<Int>?,
    val extra: String?,
    val draftId: Int? = null,
    val topicId:List<Int>
)
