/*
 * Drives a RecyclerView adapter that uses a single layout for every row and stays in step with an
 * ObservableList. The constructor registers a change callback on the list. Each list notification
 * goes to the matching RecyclerView notify call and then to an optional extra callback held by a
 * WeakReference. Rows are inflated by data binding from layoutRes into a BindingViewHolder. The
 * list keeps the callback, and through it this adapter, until clearObser is called.
 */
package com.ixvivio.community.adapter.recyclerview

import android.content.Context
import android.os.Handler
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.ixvivio.newstartmap.view.recyclerview.BindingViewHolder

import java.lang.ref.WeakReference

/**
 * 单布局
 */
class SingleTypeAdapter<T>(context: Context, private val layoutRes: Int, list: ObservableList<T>) :
        BaseViewAdapter<T>(context, list) {

    /**
     * 数据源变化时额外调用的回调
     */
    var weakReference: WeakReference<(() -> Unit)>? = null

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so the adapter
     * must be created on a thread that has one.
     */
    val handler: Handler = Handler()

    // 监听数据源变化并刷新列表
    val call: ObservableList.OnListChangedCallback<ObservableList<T>> =
            object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
                override fun onChanged(sender: ObservableList<T>) {
                    notifyDataSetChanged()
                    // The extra callback is held only weakly, so it runs while something else
                    // still references the lambda; once it is collected, get() returns null and
                    // the call is skipped.
                    weakReference?.get()?.invoke()
                }

                override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
                    notifyItemRangeChanged(positionStart, itemCount)
                    weakReference?.get()?.invoke()
                }

                override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
                    notifyItemRangeInserted(positionStart, itemCount)
                    weakReference?.get()?.invoke()
                }

                override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                    // A move of itemCount rows from fromPosition to toPosition is applied as a
                    // full rebind of every visible row.
                    notifyDataSetChanged()
                    weakReference?.get()?.invoke()
                }

                override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
                    notifyItemRangeRemoved(positionStart, itemCount)
                    weakReference?.get()?.invoke()
                }
            }


    init {
        // Notifications start as soon as the adapter is built, before it is attached to any
        // RecyclerView.
        list.addOnListChangedCallback(call)
    }
    fun clearObser() {
        // Only the exact instance registered in init can be removed; after this the adapter no
        // longer reacts to list changes.
        list.removeOnListChangedCallback(call)
    }
    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return BindingViewHolder(
                DataBindingUtil.inflate(mLayoutInflater, layoutRes, parent, false)
        )
    }
}
