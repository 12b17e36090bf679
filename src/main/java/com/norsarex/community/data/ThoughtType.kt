/*
 * Each value is the raw threadType string that ThoughtData matches against.
 */
package com.norsarex.community.data

/**
 * Thought type
 *
 */
enum class ThoughtType(val value: String) {
    IDEA("idea"),
    QUESTION("question")
}
