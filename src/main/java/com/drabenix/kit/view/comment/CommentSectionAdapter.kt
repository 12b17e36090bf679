/*
 * Turns each node of the flattened comment list into a view type: 0 for a top-level comment, 1 for
 * a reply, 2 for a footer. Load-more support comes from LoadMoreModule.
 */
package com.drabenix.kit.view.comment

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.drabenix.kit.view.comment.data.CommentChildNode
import com.drabenix.kit.view.comment.data.CommentFooterNode
import com.drabenix.kit.view.comment.data.CommentNode

class CommentSectionAdapter : BaseNodeAdapter(), LoadMoreModule {

    /**
     * Type checks run in this order, and any other node gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when {
            data[position] is CommentNode -> 0
            data[position] is CommentChildNode -> 1
            data[position] is CommentFooterNode -> 2
            else -> -1
        }
    }

}
