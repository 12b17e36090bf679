/*
 * Banner adapter that binds each ObservableList element into a data-binding layout through BR.item
 * and BR.presenter, then lets optional callbacks and a decorator adjust the holder. When animation
 * is on, onBindView compares the holder position with mLastPosition, which it updates, to pick a
 * scroll-down or scroll-up animation. With isFirstOnly, positions already reached are reset by
 * clear instead.
 */
package com.ixvivio.newstartmap.view.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.youth.banner.adapter.BannerAdapter
import com.ixvivio.newstartmap.BR
import com.ixvivio.newstartmap.view.recyclerview.animators.ScaleInItemAnimator

abstract class BaseViewBannerAdapter<T>(context: Context,val list : ObservableList<T>) : BannerAdapter<T,BindingViewHolder<out ViewDataBinding>>(list) {
    var itemDecorator: ItemDecorator? = null
    var itemPresenter: ItemClickPresenter<in T>? = null
        set

    /**
     * 自定义item
     */
    protected val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * 动画开关
     */
    var showItemAnimator = true

    /**
     * 动画效果
     */
    var itemAnimator: ItemAnimator? = ScaleInItemAnimator(interpolator = DecelerateInterpolator())

    /**
     * 是否只对首次出现的item执行动画
     */
    var isFirstOnly = false

    /**
     * 是否倒序绑定数据
     */
    var isReserve = false

    /**
     * 上次执行动画的位置
     */
    var mLastPosition = -1

    /**
     * 绑定用户自定义的参数
     */
    var bindData: ((ViewDataBinding?) -> Boolean)? = null

    /**
     * 绑定用户自定义的参数（带位置）
     */
    var bindDataPos: ((ViewDataBinding?,Int) -> Boolean)? = null


    override fun onBindView(holder: BindingViewHolder<out ViewDataBinding>, data: T, position: Int, size: Int) {
        // With isReserve the index is mirrored: for itemCount 5, position 0 reads list[4] and
        // position 4 reads list[0].
        val obj = list[if (isReserve) (itemCount- position)-1 else position]
        holder.binding.setVariable(BR.item, obj)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        bindData?.let {
            it(holder.binding)
        }
        bindDataPos?.let {
            it(holder.binding,position)
        }
        // Flushed after both callbacks, so the values they set are applied before the decorator
        // runs.
        holder.binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
        itemAnimator?.let {
            if (showItemAnimator) {
                val adapterPosition = holder.adapterPosition
                // Example: with mLastPosition 3, a holder at 2 is reset when isFirstOnly is true;
                // otherwise it gets scrollUpAnim and mLastPosition becomes 2.
                if (isFirstOnly && adapterPosition <= mLastPosition) {
                    clear(holder.binding.root)
                } else {
                    if (adapterPosition >= mLastPosition) {
                        it.scrollDownAnim(holder.binding.root)
                    }else{
                        it.scrollUpAnim(holder.binding.root)
                    }
                    mLastPosition = adapterPosition
                }
            }
        }
    }


    /**
     * 恢复视图的默认状态
     */
    private fun clear(v: View) {
        // Undoes every transform an earlier animation may have left, so a recycled view shown
        // without animation is not left scaled or shifted. Pivots return to the centre of its
        // measured size.
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationX = 0f
        v.rotationY = 0f
        v.pivotX = v.measuredWidth / 2f
        v.pivotY = v.measuredHeight / 2f
        v.animate().setInterpolator(null).setStartDelay(0L)
    }
}
