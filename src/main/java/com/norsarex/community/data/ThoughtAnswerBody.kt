/*
 * Pairs answer content with an extra string; neither may be null.
 */
package com.norsarex.community.data

data class ThoughtAnswerBody(
    val content: String,
    val extra: String
)
