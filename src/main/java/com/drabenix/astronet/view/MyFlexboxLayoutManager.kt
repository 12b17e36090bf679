/*
 * Flexbox layout manager that converts incoming layout params to flexbox params, and whose
 * vertical scrolling can be switched off by the caller. While scrolling is enabled, the decision
 * is left to the flexbox base class.
 */
package com.drabenix.astronet.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class MyFlexboxLayoutManager : FlexboxLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)
    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(context, flexDirection, flexWrap)

    /**
     * The branches look the same, but the smart cast in each one selects a different LayoutParams
     * copy constructor. RecyclerView and margin params therefore keep their extra fields, while
     * plain params go through the generic one.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return if (lp is RecyclerView.LayoutParams) {
            LayoutParams(lp)
        } else if (lp is ViewGroup.MarginLayoutParams) {
            LayoutParams(lp)
        } else {
            LayoutParams(lp)
        }
    }

    /**
     * 是否能够垂直滚动
     */
    var mCanVertically = true

    /**
     * When mCanVertically is false, this returns false whatever the base would say. When it is
     * true, the base decides.
     */
    override fun canScrollVertically(): Boolean {
        return if (mCanVertically) {
            super.canScrollVertically()
        } else mCanVertically
    }

    /**
     * 设置recyclerview 是否能够在该LayoutManager中垂直滚动
     *
     * @param canVertically          是否能够垂直滚动
     */
    fun setmCanVertically(canVertically: Boolean) {
        // Has the same effect as assigning mCanVertically directly, and takes effect on the next
        // scroll check.
        mCanVertically = canVertically
    }
}
