/*
 * Binds each AnswerData into a row of a BaseQuickAdapter list with load-more support and sends its
 * taps back to ThoughtDetailActivity. Author, text, time, counts and agree state are drawn through
 * UserHelper and ThoughtHelper. Translation and agree calls run as coroutines on the activity's
 * lifecycleScope through its answerViewModel. Translation state lives on the AnswerData item
 * itself, so every redraw reads the current translateStatus and translateText from it.
 */
package com.drabenix.kit.ui.thought

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.AnswerData
import com.norsarex.community.data.TranslateStatus
import com.drabenix.astronet.R
import com.drabenix.kit.helper.ThoughtHelper
import com.drabenix.kit.helper.TranslateHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.vd.CommentViewDelegate
import kotlinx.coroutines.launch

class AnswerListAdapter(val activity: ThoughtDetailActivity, layoutId: Int) :
    BaseQuickAdapter<AnswerData, BaseViewHolder>(layoutId), LoadMoreModule {

    /**
     * Payload updates such as the TRANSLATE redraw ignore the payload list and rebind the whole
     * row through the full convert.
     */
    override fun convert(holder: BaseViewHolder, item: AnswerData, payloads: List<Any>) {
        convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: AnswerData) {
        // 回答者头像
        UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), item.author)
        // 回答者昵称
        UserHelper.bindNickname(holder.getView(R.id.tv_nickname), item.author)
        // 回答者等级
        UserHelper.bindLevel(holder.getView(R.id.iv_level), item.author)
        // 回答
        ThoughtHelper.bindAnswer(holder.getView(R.id.tv_content), item)
        // 时间
        ThoughtHelper.bindAnswerTime(holder.getView(R.id.tv_time), item)
        // 评论数
        ThoughtHelper.bindAnswerCommentCount(holder.getView(R.id.tv_comment), item)
        // 点赞
        ThoughtHelper.bindAnswerAgree(holder.getView(R.id.tv_agree), item)

        // The translate button shows only when a current user exists and has enableTranslate set;
        // a null user counts as false.
        holder.setVisible(R.id.tv_trans, activity.userViewModel.getCurrentUser()?.enableTranslate ?: false)
        TranslateHelper.bindTranslate(holder.getView(R.id.tv_trans), item.translateStatus)

        // 翻译
        holder.getView<TextView>(R.id.tv_trans).setOnClickListener {
            UserHelper.checkUserLogin(activity.getMContext()) {
                // A successful translation toggles back to the original text locally, with no
                // request; any other status, including FAIL, UN_NEED or LOADING, starts a new
                // request.
                if (item.translateStatus == TranslateStatus.SUCCESS) {
                    // 翻译成功 切换 未翻译状态
                    item.translateStatus = TranslateStatus.INIT
                    notifyItemChanged(holder.absoluteAdapterPosition, CommentViewDelegate.CommentPayload.TRANSLATE)
                } else {
                    // The item is changed in place and redrawn first, so the row shows the LOADING
                    // state while translate suspends.
                    activity.lifecycleScope.launch {
                        // 设置翻译中状态
                        item.translateStatus = TranslateStatus.LOADING
                        notifyItemChanged(holder.absoluteAdapterPosition, CommentViewDelegate.CommentPayload.TRANSLATE)
                        when (val r = activity.answerViewModel.translate(item)) {
                            is HttpResult.Success -> {
                                // 翻译成功
                                item.translateStatus = TranslateStatus.SUCCESS
                                // 翻译结果
                                item.translateText = r.value.targetText
                            }
                            is HttpResult.ApiError -> {
                                // ApiError code 400017 becomes UN_NEED and any other code becomes
                                // FAIL; results that are not ApiError fall to the else branch.
                                if (r.code == 400017) {
                                    item.translateStatus = TranslateStatus.UN_NEED
                                } else {
                                    // 翻译失败
                                    item.translateStatus = TranslateStatus.FAIL
                                }
                            }
                            else -> {
                                // 翻译失败
                                item.translateStatus = TranslateStatus.FAIL
                            }
                        }
                        // One redraw covers every outcome, and the position is looked up from the
                        // item now rather than taken from the holder.
                        val pos = data.indexOf(item)
                        if (pos >= 0) {
                            // The data index leaves out header rows, so headerLayoutCount is
                            // added: with one header, an item at index 3 is redrawn at adapter
                            // position 4. An item no longer in the list gives -1 and is skipped.
                            notifyItemChanged(pos + headerLayoutCount, CommentViewDelegate.CommentPayload.TRANSLATE)
                        }
                    }
                }
            }
        }

        // 点赞
        holder.getView<TextView>(R.id.tv_agree).setOnClickListener {
            UserHelper.checkUserLogin(activity.getMContext()) {
                activity.lifecycleScope.launch {
                    // Only an ApiError is surfaced, as a toast; on success this adapter neither
                    // edits the item nor redraws the row.
                    when (val r = activity.answerViewModel.agree(item.id)) {
                        is HttpResult.ApiError -> {
                            activity.showToast(r.message)
                        }
                        else -> Unit
                    }
                }
            }
        }


        // 回答内容
        holder.getView<View>(R.id.tv_content).setOnClickListener {
            activity.singleClick(item)
        }

        // 回答内容
        holder.getView<View>(R.id.tv_content).setOnLongClickListener {
            activity.longClick(item)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }

        // 点击当前项
        holder.getView<View>(R.id.cl_item).setOnClickListener {
            activity.singleClick(item)
        }

        // 长按当前项
        holder.getView<View>(R.id.cl_item).setOnLongClickListener {
            activity.longClick(item)
            true
        }

    }
}
