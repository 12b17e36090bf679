/*
 * Paging adapter that shows every item with one data-binding layout. On each bind it sets the item
 * and the click presenter as the BR.item and BR.presenter variables. It then calls an optional
 * custom binder and an optional decorator. Last, it animates the row by scroll direction, using
 * mLastPosition as state shared across binds. isReserve shows the list in reverse order.
 */
package com.ixvivio.community.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ixvivio.community.BR
import com.ixvivio.newstartmap.view.recyclerview.BindingViewHolder
import com.ixvivio.newstartmap.view.recyclerview.ItemAnimator
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.newstartmap.view.recyclerview.ItemDecorator
import com.ixvivio.newstartmap.view.recyclerview.animators.ScaleInItemAnimator

/**
 * DataBinding适配器
 *
 */
class SingleTypePageAdaper<T : Any>(context: Context, private val layoutRes: Int, diff: DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    // without a callback of their own, rows count as the same when their items are equal
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}) :
    PagingDataAdapter<T, BindingViewHolder<out ViewDataBinding>>(diff) {
    protected val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    // This is called after item and presenter are set and before executePendingBindings. Its
    // Boolean result is ignored.
    var bindDataPos: ((ViewDataBinding, Int) -> Boolean)? = null//让控制权到viewDataBinding
    var itemDecorator: ItemDecorator? = null//布局和item使用情景不同，外部使用时添加此对象

    var itemAnimator: ItemAnimator? = ScaleInItemAnimator(interpolator = DecelerateInterpolator())//显示的动画
    var showItemAnimator: Boolean = true//是否显示动画
    // Holds the adapter position of the row last animated. Starting at -1 makes the first bind
    // count as a downward scroll.
    var mLastPosition = -1;//上次显示的位子
    // When true, rows at or above mLastPosition are reset instead of animated. Since mLastPosition
    // then only grows, each new row animates once, going down.
    var isFirstOnly = false

    var itemPresenter: ItemClickPresenter<T>? = null//事件...
    var isReserve = false//是否要翻转显示


    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        // Reversed example: with itemCount 10, position 0 shows item 9 and position 9 shows item
        // 0.
        val item = getItem(if (isReserve) itemCount - position - 1 else position)
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        bindDataPos?.invoke(holder.binding, position)
        holder.binding.executePendingBindings()
        // The decorator gets the display position, not the reversed item index.
        itemDecorator?.decorator(holder, position, getItemViewType(position))
        itemAnimator?.run {
            if (showItemAnimator) {
                var viewAdapterPosition = holder.adapterPosition
                if (isFirstOnly && viewAdapterPosition <= mLastPosition) {
                    holder.binding.root.clear()
                } else {
                    //向下移动
                    if (viewAdapterPosition >= mLastPosition) scrollDownAnim(holder.binding.root) //上滑
                    else scrollUpAnim(holder.binding.root)//下滑
                    mLastPosition = viewAdapterPosition
                }
            }
        }
    }

    // viewType is ignored, since every row uses layoutRes.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutRes, parent, false)

        return BindingViewHolder(binding)
    }


    // Recycled holders may keep transforms from an earlier animation. This resets them and puts
    // the pivot at the view's measured centre. It also clears the view animator's interpolator and
    // start delay.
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
        animate()
            .setInterpolator(null)
            .setStartDelay(0)
    }
}
