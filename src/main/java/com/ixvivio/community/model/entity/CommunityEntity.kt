/*
 * Wraps a post or a comment entity as one list row tagged by type, with a mutable index and a
 * keyboard observable that starts at zero.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

class CommunityEntity(
        val type: Int,
        val postity: PostTypeEntity? = null,
        commuity: CommentTypeEntity? = null,
        iscreate:Boolean  = false,
        // the other names the callers give the comment and the new-row flag
        commentEntity: CommentTypeEntity? = null, bean: CommentTypeEntity? = null, commentType: CommentTypeEntity? = null,
        commentItem: CommentTypeEntity? = null, isSubComment: Boolean = false, isAdd: Boolean = false, isNew: Boolean = false,
        commentChild: Boolean = false, daySelected: Boolean = false
) {
    val commuity: CommentTypeEntity? = commuity ?: commentEntity ?: bean ?: commentType ?: commentItem
    val iscreate: Boolean = iscreate || isSubComment || isAdd || isNew || commentChild || daySelected
    
    var index = 0
    
    val keyboard:ObservableInt by lazy {
        ObservableInt(0)
    }

    /** Set when the row is deleted, just before it leaves the list. */
    val deleteBoolean = ObservableBoolean(false)
}
