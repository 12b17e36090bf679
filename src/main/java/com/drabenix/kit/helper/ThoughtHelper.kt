/*
 * Fills the views for a thought post and its answers from ThoughtData and AnswerData. Praise,
 * collect, agree and comment counts share one pattern: a zero count shows a text label, any other
 * count goes through UiUtils.getNum, and isSelected mirrors the user's own state. Question titles
 * can get a leading icon span, and answer content becomes clickable text whose mentions open the
 * mentioned user's home page.
 */
package com.drabenix.kit.helper

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.data.AnswerData
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.span.SpanClickListener
import com.drabenix.astronet.R
import com.drabenix.astronet.util.UiUtils
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.view.CenteredImageSpan
import com.drabenix.kit.view.CustomLinkMovementMethod

@SuppressLint("SetTextI18n")
object ThoughtHelper {

    fun bindCategory(textView: TextView, thoughtData: ThoughtData) {
        // A null category sets null text, which leaves the view empty.
        textView.text = thoughtData.category?.title
    }

    fun bindPraise(textView: TextView, thoughtData: ThoughtData) {
        textView.isSelected = thoughtData.isPraised
        // A zero count shows the label instead of "0".
        textView.text = if (thoughtData.praiseCount == 0)
            textView.context.getString(R.string.com_liked)
        else UiUtils.getNum(thoughtData.praiseCount)
    }

    fun bindCollect(textView: TextView, thoughtData: ThoughtData) {
        textView.isSelected = thoughtData.isCollect
        textView.text = if (thoughtData.collectCount == 0)
            textView.context.getString(R.string.com_home_favorite)
        else UiUtils.getNum(thoughtData.collectCount)
    }

    fun bindCommentCount(textView: TextView, thoughtData: ThoughtData) {
        textView.text = textView.context.getString(
            R.string.z_work_detail_comment,
            thoughtData.commentCount
        )
    }

    fun bindAnswerCount(textView: TextView, answerCount: Int) {
        // The count is turned into a String to serve as the resource's format argument.
        textView.text = textView.context.getString(R.string.question_number, "" + answerCount)
    }

    fun bindTitle(textView: TextView, thoughtData: ThoughtData, enableSpan: Boolean = false) {
        val context = textView.context
        // The icon is added only when the caller asks for it and the thought is a question; every
        // other case gets plain title text.
        if (enableSpan && thoughtData.thoughtType == ThoughtType.QUESTION) {
            // The leading space is the character that the image span at index 0 to 1 covers.
            val question = " ${thoughtData.zTitle}"
            val spannableString = SpannableString(question)
            spannableString.setSpan(
                CenteredImageSpan(
                    context,
                    R.drawable.z_svg_thought_question,
                    SizeUtils.dp2px(8f)
                ),
                0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        } else {
            textView.text = thoughtData.zTitle
        }
    }

    fun bindSummary(textView: TextView, thoughtData: ThoughtData) {
        textView.text = thoughtData.summary
        // A blank summary, such as only spaces, hides the view.
        textView.visibility =
            if (thoughtData.summary.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun bindDesc(context: Context, webView: WebView, thoughtData: ThoughtData) {
        // Renders the description HTML through WebViewHelper.
        WebViewHelper.bindTutorial(context, webView, thoughtData.zDesc)
    }

    fun bindTime(textView: TextView, thoughtData: ThoughtData) {
        // Produces the edited or published label, a space, then the time from seconds multiplied
        // by 1000.
        textView.text = textView.context.getString(
            if (thoughtData.hasEdited) {
                R.string.edit_at
            } else {
                R.string.publish_at
            }
        ) + " " + TimeHelper.getDetailTime(thoughtData.updateTime * 1000)
    }

    fun bindAnswer(textView: TextView, answer: AnswerData) {
        val context = textView.context
        // Without this movement method the clickable spans in the answer would not react to taps.
        textView.movementMethod = CustomLinkMovementMethod()
        textView.text = answer.getContentCharSequence(
            context,
            object : SpanClickListener {
                override fun onMentionClicked(userId: String) {
                    // A tapped mention opens that user's home page by user id.
                    UserHomeActivity.launch(context, userId)
                }
            }
        )
    }

    fun bindAnswerTime(textView: TextView, answer: AnswerData) {
        val context = textView.context
        // The creation time is scaled by 1000 and formatted in comment style.
        textView.text = TimeHelper.getCommentTime(context, answer.createTime * 1000)
    }

    fun bindAnswerAgree(textView: TextView, answer: AnswerData) {
        textView.isSelected = answer.isAgree
        // A zero agree count shows the upvote label.
        textView.text = if (answer.agreeCount == 0) {
            textView.context.getString(R.string.question_upvote_btn)
        } else {
            UiUtils.getNum(answer.agreeCount)
        }
    }

    fun bindAnswerCommentCount(textView: TextView, answer: AnswerData) {
        // A zero comment count shows the comment label.
        textView.text = if (answer.commentCount == 0) {
            textView.context.getString(R.string.com_message_comment)
        } else {
            UiUtils.getNum(answer.commentCount)
        }
    }

}
