/*
 * Inflates its binding into itself in the two-argument constructor, which the one-argument form
 * also goes through. After that, selection only toggles tvText's selected state, and scroll
 * progress leaves the title untouched.
 */
package com.drabenix.kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drabenix.astronet.databinding.ZLayoutItemHotIndicatorBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A pager title whose text shows the selected state of its tab.
 */
class WorkPagerTitleView : ConstraintLayout, IPagerTitleView {

    /**
     * Set in the constructor, so it exists before any pager callback arrives.
     */
    lateinit var mBinding: ZLayoutItemHotIndicatorBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = ZLayoutItemHotIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // index and totalCount are ignored; the text view's selected state alone marks the tab.
        mBinding.tvText.isSelected = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        mBinding.tvText.isSelected = false
    }

    /**
     * Scroll progress is ignored, so the title changes only when selection changes.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
