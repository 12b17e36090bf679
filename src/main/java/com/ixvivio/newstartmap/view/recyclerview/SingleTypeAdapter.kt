/*
 * An adapter that inflates the same layout for every row and keeps the RecyclerView in step with
 * an ObservableList. A change callback is registered at construction, and each list change becomes
 * the matching notify call. Whole-list changes and moves redraw every row.
 */
package com.ixvivio.newstartmap.view.recyclerview

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

/**
 * 单布局: every row inflates the same layoutRes, and the rows follow the ObservableList.
 */
open class SingleTypeAdapter<T>(
    context: Context,
    private val layoutRes: Int,
    list: ObservableList<T>
) : BaseViewDiffAdapter<T>(context, list) {

    // 监听数据源变化并刷新列表
    private val call = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        // notifyItemMoved moves only one item, so a move of itemCount items is redrawn in full
        // instead.
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * Registered once at construction, so every later change to list, from any caller, reaches
     * this adapter as a notify call.
     */
    init {
        list.addOnListChangedCallback(call)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        // attachToParent is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout root's params are resolved against it.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutRes, parent, false)
        return BindingViewHolder(binding)
    }
}
