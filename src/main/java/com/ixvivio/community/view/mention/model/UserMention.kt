package com.ixvivio.community.view.mention.model

/**
 * One @mention inside a text: the mentioned user's id and the [start, end) offsets of the mention
 * in that text. Sent with posts and comments, and read back to draw the mention spans.
 */
data class UserMention(
    var id: Int = 0,
    var start: Int = 0,
    var end: Int = 0
)
