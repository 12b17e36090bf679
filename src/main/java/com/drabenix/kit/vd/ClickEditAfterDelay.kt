/*
 * Suspends for 100 ms, then opens the delegate's edit input for a reply under a parent comment or
 * for a top-level comment.
 */
package com.drabenix.kit.vd

import com.chad.library.adapter.base.entity.node.BaseNode
import com.drabenix.kit.view.comment.data.CommentChildNode
import com.drabenix.kit.view.comment.data.CommentNode

import kotlinx.coroutines.delay

suspend fun clickEditAfterDelay(
    delegate: CommentViewDelegate,
    parentNode: BaseNode,
    item: CommentChildNode
) {
    delay(100)
    // Throws ClassCastException unless parentNode is a CommentNode.
    delegate.clickEdit(parentNode as CommentNode, item)
}

internal suspend fun CommentViewDelegate.clickEditAfterDelay(item: CommentNode) {
    delay(100)
    clickEdit(item)
}
