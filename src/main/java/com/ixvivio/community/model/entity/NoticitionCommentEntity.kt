/*
 * Turns one notification item into lazily built data-binding observables for a list row: name,
 * avatar, time, image and two lines of text. Most of the text depends on `status`, which is worked
 * out once from the comment and reply post ids and the stored user id. `content`, `contentMy` and
 * `showMy` all read it, so whichever is read first fixes the classification for this instance.
 * Each text is built when first read, using the current activity or, if there is none, the
 * application context.
 */
package com.ixvivio.community.model.entity

import android.text.SpannableStringBuilder

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.entity.jsonapi.NoticitionType
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil

class NoticitionCommentEntity(
    val bean: NoticitionType,
    val type: Int
) {

    // 1: 无关联的评论|回复
    // 2: 关联评论
    // 3: 关联他人的回复
    // 4: 关联我的回复
    val status by lazy {
        PLog.e("bean.reply_post_id=" + bean.reply_post_id)
        // For example, comment_post_id 0 with reply_post_id 5 by user 7 gives 4 when the stored id
        // is "7", and 3 when it is another number or fails to parse. A nonzero comment_post_id
        // always gives 2, and so does comment_post_id 0 with a negative reply_post_id.
        if (bean.comment_post_id == 0 && bean.reply_post_id == 0) {
            1
        } else if (bean.comment_post_id == 0 && bean.reply_post_id > 0) {
            val replyPostUserId = bean.reply_post_user_id
            val userId = PreferenceHelper.getUserId().toIntOrNull()
            if (userId != null && replyPostUserId == userId) {
                4
            } else {
                3
            }
        } else {
            2
        }
    }

    val useName by lazy {
        // The nickname and a localized not-found string are both handed to StringUtils.empty, and
        // its result is what gets bound.
        ObservableField<String>(
            StringUtils.empty(
                bean.usernickname,
                (ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()).getString(
                    R.string.com_user_not_found
                )
            )
        )
    }

    /**
     * This holds the post body alone; `content` reuses it unchanged only for status 1.
     */
    val contextReal: CharSequence by lazy {
        UiUtils.buildEmotionSpannable(
            ActivityManager.instance.currentActivity() ?: AppApplication.getInstance(),
            bean.post_content_original,
            bean.post_user_mention
        )
    }

    val content by lazy {
        if (status == 1) {
            ObservableField<CharSequence>(contextReal)
        } else {
            // For statuses 2, 3 and 4 the body is built again from the same fields, with the
            // reply-you string in front of it.
            val activity = ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()
            ObservableField<CharSequence>(
                SpannableStringBuilder(
                    activity.getString(
                        R.string.com_reply_you
                    )
                ).append(
                    UiUtils.buildEmotionSpannable(
                        activity,
                        bean.post_content_original,
                        bean.post_user_mention
                    )
                )
            )
        }
    }

    val contentMy by lazy {
        val activity = ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()

        // The snippet quoted after the prefix differs by status: the thread title for 1, the
        // commented post for 2, and the replied post for 4.
        when (status) {
            1 -> ObservableField<CharSequence>(
                SpannableStringBuilder(activity.getString(R.string.com_comment_your_thread)).append(
                    UiUtils.buildEmotionSpannable(
                        activity,
                        bean.thread_title_original,
                        bean.thread_user_mention
                    )
                )
            )

            2 -> ObservableField<CharSequence>(
                SpannableStringBuilder(activity.getString(R.string.com_your_comment_with)).append(
                    UiUtils.buildEmotionSpannable(
                        activity,
                        bean.comment_post_content_original,
                        bean.comment_post_user_mention
                    )
                )
            )

            4 -> ObservableField<CharSequence>(
                SpannableStringBuilder(activity.getString(R.string.com_your_comment_with)).append(
                    UiUtils.buildEmotionSpannable(
                        activity,
                        bean.reply_post_content_original,
                        bean.reply_post_user_mention
                    )
                )
            )
            else -> ObservableField<CharSequence>("")
        }
    }

    val showMy by lazy {
        // This is false only for a reply linked to someone else's post.
        ObservableBoolean(status != 3)
    }

    val headerUrl by lazy {
        ObservableField<String>(bean.userAvatar ?: "")
    }

    val keyboard: ObservableInt by lazy {
        // Starts at 0, and nothing in this class changes it.
        ObservableInt(0)
    }

    val imgUrl by lazy {
        ObservableField<String>(bean.first_post_image ?: "")
    }

    val time by lazy {
        // A missing createdAt becomes an empty string instead of a formatted time.
        ObservableField<String>(bean.createdAt?.let { KeybordUtil.switchCreateTimeMsg(it) } ?: "")
    }

}
