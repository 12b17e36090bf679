/*
 * Bottom sheet that lists topics, marks the one matching the preselected topic, and hands a tapped
 * topic to the listener before closing. The list, selection and listener are fixed at
 * construction, and the adapter is built in onCreate from a copy of the list.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.TopicData
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogEventSelectBinding

class EventSelectDialog(
    context: Context,
    val list: List<TopicData>,
    val selected: TopicData?,
    val listener: SelectListener,
) : BottomPopupView(context) {
    private lateinit var mBinding: ZDialogEventSelectBinding

    override fun createImplLayoutView(): View {
        mBinding = ZDialogEventSelectBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()

        initView()
    }

    private fun initView() {
        mBinding.tvClose.setOnClickListener { dismiss() }
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = object : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.z_dialog_event_select_item, list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: TopicData) {
                holder.setText(R.id.tv_topic, item.zTitle)
                // Matching is by id, not by object identity, so a selected topic from another
                // fetch is still marked, and when selected is null no row is marked.
                holder.setVisible(R.id.tv_selected, selected != null && item.id == selected.id)
                // Only the title text is clickable, and the listener runs before dismiss, so it
                // sees the choice while the sheet is still open.
                holder.getView<View>(R.id.tv_topic).setOnClickListener { _ ->
                    listener.onSelected(item)
                    dismiss()
                }
            }
        }
    }

    interface SelectListener {
        fun onSelected(topic: TopicData)
    }
}
