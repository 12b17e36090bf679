/*
 * Lets the user pick one entry from a list of category strings in a bottom sheet and reports the
 * choice as an index. onCreate fills a quick adapter from the list. Tapping a row calls callback
 * with that row's position and then dismisses, while the cancel label dismisses without calling
 * it.
 */
package com.drabenix.kit.ui.seek

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogSeekSpotTypeBinding

/**
 * Desc: 寻星点选择类别
 */
class SeekSpotCreateTypeDialog(
    val mContext: Context,
    val list: List<String>,
    val callback: (Int) -> Unit
) : BottomPopupView(mContext) {
    private lateinit var mBinding: ZDialogSeekSpotTypeBinding

    override fun createImplLayoutView(): View {
        mBinding = ZDialogSeekSpotTypeBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // adapter.
        mBinding.recycler.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.z_dialog_seek_spot_type_item, list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_text, item)
                holder.getView<TextView>(R.id.tv_text).run {
                    setOnClickListener {
                        // The position is read when the row is tapped, not captured in convert;
                        // tapping the first string passes 0 and the third passes 2, matching
                        // indices in list.
                        callback(holder.absoluteAdapterPosition)
                        // callback runs before dismiss, so the caller receives the choice while
                        // the sheet is still open.
                        dismiss()
                    }
                }

            }
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
