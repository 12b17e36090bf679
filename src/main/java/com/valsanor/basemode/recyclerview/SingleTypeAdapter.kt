/*
 * Wraps an ObservableList in a RecyclerView adapter. Every list change is passed on as the
 * matching RecyclerView notification through the call object. That object is registered in init
 * and again on a new attach after a detach. Rows are bound through the bindData callback, and
 * their pending bindings are flushed at once.
 */
package com.valsanor.basemode.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 单布局: every row is inflated by data binding from layoutRes, and the rows follow the
 * ObservableList. What a row binds is left to the setBindData callback.
 */
class SingleTypeAdapter<T>(context: Context, private val layoutRes: Int, val list: ObservableList<T>) :
    RecyclerView.Adapter<SingleTypeAdapter.BindingHolder>() {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * With no callback set, rows are still inflated and flushed but bind nothing from the item.
     */
    private var bindData: ((binding: ViewDataBinding, item: T) -> Unit)? = null

    fun setBindData(bindData: (binding: ViewDataBinding, item: T) -> Unit) {
        this.bindData = bindData
    }

    // 监听数据源变化并刷新列表
    private val call = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        // The list reports a change it can't describe by range, so every row is redrawn.
        override fun onChanged(sender: ObservableList<T>) {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        // notifyItemMoved moves a single item, but the list reports a range of itemCount, so the
        // whole set is refreshed.
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * Guards against adding call twice. Kotlin runs property initialisers and init in declaration
     * order, so call must stay declared above the init block.
     */
    private var listening = false

    /**
     * Registering here means changes made before any RecyclerView attaches still reach the
     * adapter.
     */
    init {
        list.addOnListChangedCallback(call)
        listening = true
    }

    /**
     * On the first attach the init registration stands. Only after attach, detach, attach is call
     * added again, once.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!listening) {
            list.addOnListChangedCallback(call)
            listening = true
        }
    }

    /**
     * Unregisters so the list stops calling notify on an adapter that has left its RecyclerView;
     * listening lets a later attach register again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        list.removeOnListChangedCallback(call)
        listening = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return BindingHolder(DataBindingUtil.inflate(mLayoutInflater, layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        bindData?.invoke(holder.binding, list[position])
        // Applies the bound values now rather than on the next frame, so the row is measured with
        // its data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
