/*
 * Bundles three non-null integer counts: creations, questions and ideas.
 */
package com.norsarex.community.data

data class TopicCountResult(val creationCount: Int, val questionCount: Int, val ideaCount: Int)
