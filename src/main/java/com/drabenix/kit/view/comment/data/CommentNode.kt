/*
 * A top-level comment that holds its loaded replies and tracks reply paging as a state. Call
 * startLoading before fetching a page and stopLoading with the outcome after it; expandAndCollapse
 * only switches states once loading has ended.
 */
package com.drabenix.kit.view.comment.data

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import com.norsarex.community.data.CommentData

data class CommentNode(
    val commentData: CommentData
) : BaseExpandNode(), NodeFooterImp {
    private var childNodes: MutableList<BaseNode> = mutableListOf()
    var childPageIndex: Int = 1
    var loadingStatus: CommentLoadingStates = CommentLoadingStates.INIT

    init {
        // Starts expanded, so its children and footer are listed as soon as the node is added.
        isExpanded = true
    }

    fun startLoading() {
        loadingStatus = CommentLoadingStates.LOADING
    }

    fun stopLoading(result: Boolean) {
        // Example with replyCount 25: page 1 succeeds, 10 < 25, so the index becomes 2 and the
        // state is HAS_MORE; page 2 gives 20 < 25, so the index becomes 3; page 3 gives 30 >= 25,
        // so the state is COLLAPSE and the index stays 3. A failed load leaves the index
        // unchanged, so the same page can be retried.
        loadingStatus = when {
            result -> {
                // Replies are loaded 10 per page
                if (childPageIndex * 10 >= commentData.replyCount) {
                    CommentLoadingStates.COLLAPSE
                } else {
                    childPageIndex++
                    CommentLoadingStates.HAS_MORE
                }
            }
            else -> CommentLoadingStates.LOADING_ERROR
        }
    }

    fun expandAndCollapse() {
        // Only flips between COLLAPSE and EXPAND. In INIT, LOADING, LOADING_ERROR or HAS_MORE the
        // call does nothing.
        when (loadingStatus) {
            CommentLoadingStates.COLLAPSE -> {
                loadingStatus = CommentLoadingStates.EXPAND
            }
            CommentLoadingStates.EXPAND -> {
                loadingStatus = CommentLoadingStates.COLLAPSE
            }
            else -> return
        }
    }

    override val childNode: MutableList<BaseNode>
        get() = childNodes

    /**
     * A new footer is built on each read, and it points back to this node.
     */
    override val footerNode: BaseNode?
        get() = CommentFooterNode(this)

    enum class CommentLoadingStates {
        INIT,
        LOADING,
        LOADING_ERROR,
        HAS_MORE,
        EXPAND,
        COLLAPSE
    }
}
