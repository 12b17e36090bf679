/*
 * Shows one answer to a thought in a bottom popup, with a header above a comment list that
 * CommentViewDelegate runs. createImplLayoutView inflates the main layout first. onCreate then
 * inflates the header, hands the header root and the recycler to the delegate, and binds the
 * delegate to the activity. The delegate's insert and delete callbacks change answer.commentCount
 * in place and refresh the header's count label, so the shared AnswerData stays in step with the
 * list. onDestroy unbinds the delegate and drops it.
 */
package com.drabenix.kit.ui.thought

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.AnswerData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.span.SpanClickListener
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogAnswerDetailBinding
import com.drabenix.astronet.databinding.ZDialogAnswerDetailHeaderBinding
import com.drabenix.kit.helper.ThoughtHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.vd.CommentViewDelegate
import com.drabenix.kit.view.CustomLinkMovementMethod

class AnswerDetailDialog(
    val activity: FragmentActivity,
    val thought: ThoughtData,
    val answer: AnswerData,
    val userViewModel: UserViewModel,
    private val topCommentId: Int? = null
) : BottomPopupView(activity) {

    /**
     * Assigned in createImplLayoutView, which the popup runs before onCreate reads the recycler
     * and buttons from it.
     */
    private lateinit var mBinding: ZDialogAnswerDetailBinding
    private lateinit var mHeaderBinding: ZDialogAnswerDetailHeaderBinding
    var commentVD: CommentViewDelegate? = null

    override fun createImplLayoutView(): View {
        mBinding = ZDialogAnswerDetailBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false,
        )
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        // Inflated with no parent; its root is passed to CommentViewDelegate below, together with
        // the recycler.
        mHeaderBinding = ZDialogAnswerDetailHeaderBinding.inflate(LayoutInflater.from(context))
        // The delegate receives the answer's id, the answer author's id, the thought author's id
        // and topCommentId, which stays null unless the caller supplies one.
        commentVD = CommentViewDelegate(
            activity,
            mBinding.recycler,
            ItemType.ANSWER,
            answer.id,
            answer.author.id,
            thought.author.id,
            mHeaderBinding.root,
            topCommentId,
            callback = object : CommentViewDelegate.CommentVDCallback {
                override fun onDataInit() {
                    super.onDataInit()
                }

                override fun onInserted() {
                    super.onInserted()
                    // Changes the shared answer object, so the new count is also seen by anyone
                    // else holding it; for example, 4 becomes 5 and the label then shows 5.
                    answer.commentCount++
                    mHeaderBinding.tvAllComment.text =
                        context.getString(R.string.z_work_detail_comment, answer.commentCount)
                }

                override fun onDeleted(deleteCount: Int) {
                    // Subtracts the count the delegate reports; for example, 7 with deleteCount 3
                    // leaves 4.
                    answer.commentCount = answer.commentCount - deleteCount
                    mHeaderBinding.tvAllComment.text =
                        context.getString(R.string.z_work_detail_comment, answer.commentCount)
                }
            }
        ).apply { bind(activity) }

        mBinding.let {
            it.tvInput.setOnClickListener {
                // clickEdit is only reached through the login check, so the editor is gated on it.
                UserHelper.checkUserLogin(context) {
                    commentVD?.clickEdit()
                }
            }
            it.tvDismiss.setOnClickListener {
                dismiss()
            }
        }

        mHeaderBinding.let {
            UserHelper.bindAvatar(it.ivAvatar, answer.author)
            UserHelper.bindNickname(it.tvNickname, answer.author)
            UserHelper.bindLevel(it.ivLevel, answer.author)
            UserHelper.bindFollow(it.tvFollow, answer.author, userViewModel)
            ThoughtHelper.bindAnswerTime(it.tvTime, answer)

            it.tvContent.apply {
                // The custom movement method lets the topic and mention spans in the content react
                // to taps.
                movementMethod = CustomLinkMovementMethod()
                text = answer.getContentCharSequence(this.context, object : SpanClickListener {
                    override fun onTopicClicked(topicId: Int) {
                        super.onTopicClicked(topicId)
                    }

                    override fun onMentionClicked(userId: String) {
                        // A mention tap opens that user's home page by user id.
                        UserHomeActivity.launch(context, userId)
                    }
                })
            }
            // The starting label comes from the count on the answer as it was passed in, and the
            // callbacks above keep it up to date.
            it.tvAllComment.text =
                context.getString(R.string.z_work_detail_comment, answer.commentCount)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds before the reference is cleared, undoing the bind(activity) call made in
        // onCreate.
        commentVD?.unbind()
        commentVD = null
    }
}
