package com.norsarex.community.data

/**
 * Delete Thought request
 *
 */

data class ThoughtDeleteBody(
    val ids: List<Int>
)
