/*
 * A pager title for a MagicIndicator common navigator. During a scroll, onLeave and onEnter blend
 * the text colour between the two colour fields by the given percent. onSelected and onDeselected
 * switch the typeface between bold and normal.
 */
package com.drabenix.kit.view

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A text title whose colour moves between normalColor and selectedColor while the pager scrolls;
 * the selected title is bold.
 */
class BoldTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    /**
     * Both colours start at 0, which is transparent, so until they are set the blend runs to or
     * from an invisible colour.
     */
    var normalColor: Int = 0
    var selectedColor: Int = 0

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.DEFAULT
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // At leavePercent 0 the colour is selectedColor and at 1 it is normalColor; onEnter runs
        // the same blend in the other direction.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor))
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor))
    }
}
