/*
 * Shows a bottom popup with a title, a list of selectable actions and a cancel control; tapping an
 * action passes its position to the callback and then closes the popup. createImplLayoutView
 * inflates the layout and keeps the binding, and onCreate, which runs after it, fills in the title
 * and attaches a list adapter built from a copy of list.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogCommentActionBinding
import com.drabenix.kit.helper.SkinHelper

class CommentActionDialog(
    val mContext: Context,
    val title: SpannableStringBuilder,
    val list: List<CommentActionData>,
    val callback: (index: Int) -> Unit
) : BottomPopupView(mContext) {
    /**
     * Assigned in createImplLayoutView; reading it before that throws, so only onCreate and later
     * code use it.
     */
    private lateinit var mBinding: ZDialogCommentActionBinding

    override fun createImplLayoutView(): View {
        return ZDialogCommentActionBinding.inflate(
            LayoutInflater.from(context), bottomPopupContainer, false
        ).also { mBinding = it }.root
    }

    override fun onCreate() {
        super.onCreate()

        mBinding.tvTitle.text = title
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter =
            object : BaseQuickAdapter<CommentActionData, BaseViewHolder>(
                R.layout.z_dialog_comment_action_item,
                list.toMutableList()
            ) {
                // Highlighted items get a fixed resource color, while the others get their color
                // through SkinHelper. Hidden items only have their text view set gone, so the row
                // keeps its slot and positions still match indexes into list.
                override fun convert(holder: BaseViewHolder, item: CommentActionData) {
                    holder.setText(R.id.tv_text, item.title)
                    holder.setTextColor(
                        R.id.tv_text,
                        if (item.highLight) {
                            ContextCompat.getColor(mContext, R.color.com_cef1235)
                        } else {
                            SkinHelper.getColor(
                                mContext,
                                R.color.com_text_level_1
                            )
                        }
                    )
                    holder.setGone(R.id.tv_text, item.hidden)
                    holder.getView<TextView>(R.id.tv_text).setOnClickListener {
                        // The absolute adapter position equals the index in list because the
                        // adapter holds a same-order copy. The callback runs before dismiss.
                        callback.invoke(holder.absoluteAdapterPosition)
                        dismiss()
                    }

                }
            }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
