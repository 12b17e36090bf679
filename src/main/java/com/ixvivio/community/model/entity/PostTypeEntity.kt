/*
 * Wraps one PostType for data binding, turning its fields into observable values that views can
 * update in place, such as like state and counts. Most values are lazy, so each is read from bean
 * the first time a binding asks for it and then kept, and later changes to bean do not show up.
 * The author record is found once through userType and feeds the avatar and the name. The init
 * block copies up to three image thumbnails into url1 to url3.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.valsanor.basemode.manager.ActivityManager
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil

class PostTypeEntity(val bean: PostType) {

    var type: Int = 0

    val userType: UserType? by lazy {
        bean.user?.get(bean.document)
    }



    val headerUrl: ObservableField<String> by lazy {
        ObservableField<String>(StringUtils.empty(userType?.avatarUrl))
    }

    val favoriteChecked by lazy {
        ObservableBoolean(bean.liked)
    }

    val username: ObservableField<String> by lazy {
        // Falls back to the user-not-found string when no user was resolved, reading it from the
        // current activity or, if there is none, from the application.
        val useName = userType?.run {
            StringUtils.empty(nickname ?: "", username ?: "")
        } ?: (ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()).getString(
            R.string.com_user_not_found
        )
        ObservableField<String>(useName)
    }

    val createdAt: ObservableField<String> by lazy {
        ObservableField<String>(KeybordUtil.switchCreateTimeComment(bean.createdAt) ?: "")
    }
    val content: CharSequence by lazy {
        UiUtils.buildEmotionSpannable(
            AppApplication.getInstance(),
            StringUtils.empty(bean.content),
            this.bean.userMention
        )
    }

    val likeCount: ObservableInt by lazy {
        ObservableInt(bean.likeCount)
    }

    val replyCount: ObservableInt by lazy {
        ObservableInt(bean.replyCount)
    }
    var page: Int = 1


    val hadMoreStatus: ObservableInt by lazy {
        // Starts at 3 when the post has no replies and at 1 otherwise.
        ObservableInt(if (bean.replyCount == 0) 3 else 1)
    }

    val url1: ObservableField<String> by lazy { ObservableField<String>("") }
    val url2: ObservableField<String> by lazy { ObservableField<String>("") }
    val url3: ObservableField<String> by lazy { ObservableField<String>("") }

    init {
        bean?.images?.get(bean?.document)?.run {
            // Images past the third are ignored, and slots with no image keep an empty string.
            forEachIndexed { index, attachmentType ->
                when (index) {
                    0 -> url1.set(attachmentType.thumbUrl)
                    1 -> url2.set(attachmentType.thumbUrl)
                    2 -> url3.set(attachmentType.thumbUrl)
                }
            }
        }
    }
}
