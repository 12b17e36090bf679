package com.norsarex.community.data

/**
 * Share Thought request
 *
 */

data class ThoughtShareBody(
    val threadId: Int
)
