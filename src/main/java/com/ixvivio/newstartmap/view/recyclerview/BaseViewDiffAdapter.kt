/*
 * Abstract data-binding RecyclerView adapter over a fixed list, where subclasses only create
 * holders. Each bind fills the layout's item and presenter variables, runs the optional hooks,
 * flushes bindings, lets itemDecorator adjust the holder, then plays an entry animation.
 * mLastPosition carries state between binds: it records the last animated adapter position so the
 * animation can pick a scroll direction or, with isFirstOnly, skip items already shown.
 */
package com.ixvivio.newstartmap.view.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.newstartmap.BR
import com.ixvivio.newstartmap.view.recyclerview.animators.ScaleInItemAnimator

abstract class BaseViewDiffAdapter<T>(
    context: Context,
    val list: List<T>
) : RecyclerView.Adapter<BindingViewHolder<out ViewDataBinding>>() {
    protected val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    var itemDecorator: ItemDecorator? = null
    var mLastPosition = -1 // 上一次位置
    var isFirstOnly = false // 仅首次显示动画
    var isReserve = false    // 反向(反序)显示



    var itemAnimator: ItemAnimator? = ScaleInItemAnimator(interpolator = DecelerateInterpolator())
    var showItemAnimator:Boolean = true

    //点击事件的监听器
    var itemPresenter: ItemClickPresenter<T>? = null

    var bindData: ((binding: ViewDataBinding) -> Boolean)? = null

    var bindDataPos: ((binding: ViewDataBinding, pos:Int) -> Boolean)? = null


    override fun onBindViewHolder(
        holder: BindingViewHolder<out ViewDataBinding>,
        position: Int
    ) {
        // With isReserve the list is read back to front: with 5 items, position 0 shows list[4]
        // and position 4 shows list[0].
        val data = list[if (isReserve) itemCount - position - 1 else position]
        holder.binding.setVariable(BR.item, data)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        bindData?.invoke(holder.binding)
        // bindDataPos receives the adapter position, not the reversed list index, and the Boolean
        // results of both hooks are ignored.
        bindDataPos?.invoke(holder.binding, position)

        // 立即执行挂起的绑定
        holder.binding.executePendingBindings()
        // Bindings are flushed before this call, so the decorator and animator see the new item
        // applied now rather than on the next frame.
        itemDecorator?.decorator(holder,position, getItemViewType(position))

        //添加动画
        val animator = itemAnimator
        if (animator != null && showItemAnimator) {

            val adapterPosition = holder.adapterPosition
            // With isFirstOnly, a position at or below the last animated one is reset instead of
            // animated: after animating 0 to 7, rebinding 3 only clears it.
            if (isFirstOnly && adapterPosition <= mLastPosition) {
                // 清空动画效果
                val item = holder.binding.root
                clear(item) //清空动画效果
            } else {
                // Starting from -1, a first bind at 0 scrolls down, and rebinding 2 after 6 plays
                // scrollUpAnim.
                if (adapterPosition >= mLastPosition) {
                    // 向下滑动加载
                    animator.scrollDownAnim(holder.binding.root)
                } else {
                    // 向上滑动加载
                    animator.scrollUpAnim(holder.binding.root)
                }
                mLastPosition = adapterPosition
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Indexes list directly, without the isReserve mapping used when binding.
     */
    fun getItem(position: Int): T {
        return list[position]
    }

    /**
     * Returns a recycled view to rest: opaque, unscaled, untranslated, unrotated, pivot centred,
     * with no animator delay or interpolator.
     */
    private fun clear(v: View) {
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationX = 0f
        v.rotationY = 0f
        v.pivotX = (v.measuredWidth / 2f)
        v.pivotY = (v.measuredHeight / 2f)
        v.animate().setInterpolator(null).startDelay = 0
    }


}
