/*
 * Base RecyclerView adapter that binds each element of an observable list into a data-binding
 * layout as the item and presenter variables. Subclasses create the view holders with the shared
 * inflater. This class handles binding, optional reversed order, extra hooks, decoration and an
 * entry animation, in a fixed order: set the variables, run the hooks, flush pending bindings,
 * then decorate and animate.
 */
package com.ixvivio.asiair.view.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.BR
import com.ixvivio.newstartmap.view.recyclerview.BindingViewHolder
import com.ixvivio.newstartmap.view.recyclerview.ItemAnimator
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.newstartmap.view.recyclerview.ItemDecorator
import com.ixvivio.newstartmap.view.recyclerview.animators.ScaleInItemAnimator

abstract class BaseViewAdapter<T> constructor(
    context: Context,
    val list: ObservableList<T>
) :
    RecyclerView.Adapter<BindingViewHolder<out ViewDataBinding>>() {

    protected val mLayoutInflater: LayoutInflater

    var itemDecorator: ItemDecorator? = null

    var bindData: ((binding: ViewDataBinding) -> Boolean)? = null

    var bindDataPos: ((binding: ViewDataBinding, position: Int) -> Boolean)? = null

    var itemPresenter: ItemClickPresenter<in T>? = null

    var showItemAnimator = true

    /**
     * 是否需要反转数据，使最新在最上面
     */
    var isReserve = false

    // ---------------- 列表数据进入动画 ----------------
    var isFirstOnly = false
    var mLastPosition = -1

    // 可以通过itemAnimator = null 取消
    var itemAnimator: ItemAnimator? = ScaleInItemAnimator(interpolator = DecelerateInterpolator())



    override fun getItemCount(): Int {
        return list.size
    }



    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        // With isReserve the list is read back to front: with 5 items, position 0 reads index 4.
        // getItem uses the same mapping, so the two must stay in step.
        val item = list[if (isReserve) itemCount - position - 1 else position]
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        // The hooks run after item and presenter are set but before executePendingBindings, so any
        // variables they set are applied in the same pass.
        bindData?.invoke(holder.binding)
        bindDataPos?.invoke(holder.binding, position)
        holder.binding.executePendingBindings()
        // The decorator and bindDataPos get the adapter position, not the reversed list index.
        itemDecorator?.decorator(holder, position, getItemViewType(position))
        itemAnimator?.let {
            if (showItemAnimator) {
                // The current position is compared with the last animated one. Binding position 3
                // after 7 plays scrollUpAnim and sets mLastPosition to 3. With isFirstOnly,
                // positions at or below the last one are reset instead of animated, so only new
                // furthest positions animate.
                val position: Int = holder.adapterPosition
                if (isFirstOnly && position <= mLastPosition) {
                    holder.binding.root.clear()
                } else {
                    if (position >= mLastPosition) {
                        it.scrollDownAnim(holder.binding.root)
                    } else {
                        it.scrollUpAnim(holder.binding.root)
                    }
                    mLastPosition = position
                }
            }
        }
    }

    // 获取数据
    fun getItem(position: Int): T {
        return list[if (isReserve) itemCount - position - 1 else position]
    }

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    /**
     * Puts a recycled view back at rest: it resets the transforms, centers the pivot and clears
     * the animator's interpolator and delay.
     */
    private fun View.clear() {
        alpha = 1f
        scaleY = 1f
        scaleX = 1f
        translationY = 0f
        translationX = 0f
        rotation = 0f
        rotationY = 0f
        rotationX = 0f
        pivotY = measuredHeight / 2f
        pivotX = measuredWidth / 2f
        animate()?.setInterpolator(null)?.startDelay = 0
    }
}
