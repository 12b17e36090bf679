/*
 * Callbacks for taps on mention and topic spans; both default to no-ops.
 */
package com.norsarex.community.span

interface SpanClickListener {
    fun onMentionClicked(userId: String) {}
    fun onTopicClicked(topicId: Int) {}
}
