/*
 * Wraps a post or a comment entity as one list row tagged by type, with a mutable index and a
 * keyboard observable that starts at zero.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableInt

class CommunityEntity(
        val type: Int,
        val postity: PostTypeEntity? = null,
        val commuity: CommentTypeEntity? = null,
        val iscreate:Boolean  = false
) {
    
    var index = 0
    
    val keyboard:ObservableInt by lazy {
        ObservableInt(0)
    }
}
