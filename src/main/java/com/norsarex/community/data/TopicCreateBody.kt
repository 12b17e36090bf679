/*
 * Request body that carries the text of the topic to create.
 */
package com.norsarex.community.data

data class TopicCreateBody(
    val content: String
)
