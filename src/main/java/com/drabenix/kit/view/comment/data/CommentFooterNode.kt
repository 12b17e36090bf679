/*
 * A leaf row shown after a comment's replies. It keeps that parent comment so its paging state can
 * be reached.
 */
package com.drabenix.kit.view.comment.data

import com.chad.library.adapter.base.entity.node.BaseNode

data class CommentFooterNode(val parentNode: CommentNode) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
