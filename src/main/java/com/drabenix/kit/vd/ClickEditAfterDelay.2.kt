package com.drabenix.kit.vd

import com.drabenix.kit.view.comment.data.CommentNode

import kotlinx.coroutines.delay

internal suspend fun CommentViewDelegate.clickEditAfterDelay(item: CommentNode) {
    // Waits 100 ms before clickEdit, so this must be called from a coroutine.
    delay(100)
    clickEdit(item)
}
