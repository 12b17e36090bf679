/*
 * Adapts a JSON:API comment resource into data-binding observables for one comment list item. The
 * comment's author and the user it answers are resolved lazily from the comment's own document.
 * Each display field is built on first read, so it shows the bean's values at that moment and does
 * not follow later changes to the bean. Missing users fall back to a localized not-found text, and
 * other missing text falls back to an empty string.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valsanor.basemode.manager.ActivityManager
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil

class CommentTypeEntity(val bean: CommentType, val replayId:String){
    
    var type = 0
    
    
    /**
     * Null when the relationship is absent or its resource is not in the document.
     */
    val userType: UserType? by lazy {
        bean.user?.get(bean.document)?.run { this }
    }
    
    val commentUser: UserType? by lazy {
        bean.commentUser?.get(bean.document)?.run { this }
    }
    
    
    
    val headerUrl: ObservableField<String> by lazy {
        ObservableField(StringUtils.empty(userType?.avatarUrl))
    }
    
    val favoriteChecked by lazy {
        ObservableBoolean(bean.liked)
    }
    
    
    /**
     * When the author cannot be resolved, the not-found string is read from the current activity,
     * or from the application if no activity is current.
     */
    val username: ObservableField<String> by lazy {
        ObservableField(
            userType?.run {
                StringUtils.empty(
                    nickname
                        ?: "", username ?: ""
                )
            } ?: (ActivityManager.instance.currentActivity() ?: AppApplication.getInstance())
                .getString(R.string.com_user_not_found)
        )
    }
    
    
    /**
     * Empty when the comment has no commentUser relationship at all, but the not-found text when
     * the relationship exists and its user cannot be resolved.
     */
    val commentUsername: ObservableField<String> by lazy {
        ObservableField(
            bean.commentUser?.run {
                commentUser?.run {
                    (StringUtils.empty(
                        nickname
                            ?: "", username ?: ""
                    ))
                }
                    ?: (ActivityManager.instance.currentActivity() ?: AppApplication.getInstance())
                        .getString(R.string.com_user_not_found)
            } ?: ""
        )
    }
    
    val createdAt: ObservableField<String> by lazy {
        ObservableField(KeybordUtil.switchCreateTimeComment(bean.createdAt) ?: "")
    }
    
    /**
     * Builds a spannable from the comment text and its user mentions, using the application
     * context.
     */
    val content: CharSequence by lazy {
        UiUtils.buildEmotionSpannable(
            AppApplication.getInstance(),
            StringUtils.empty(bean.content),
            bean.userMention
        )
    }
    
    val likeCount: ObservableInt by lazy {
        ObservableInt(bean.likeCount.toInt())
    }
    
    val replyCount: ObservableInt by lazy {
        ObservableInt(bean.replyCount.toInt())
    }
    
    
    /**
     * Paging for this comment's replies starts at page 1, and the status observable starts at -1.
     */
    var page: Int = 1
    val hadMoreStatus : ObservableInt by lazy {
        ObservableInt(-1)
    }
}
