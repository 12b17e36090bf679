/*
 * Smooth scroller that snaps the target item to the start of the list, then moves it by an extra
 * 38dp.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.blankj.utilcode.util.SizeUtils

class WorkDetailSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        //子item滚动后与顶部对齐
        return SNAP_TO_START
    }

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        //额外偏移38dp,dp转px
        val heightOffset: Int = SizeUtils.dp2px(38F)
        // The 38dp is converted to pixels for the current screen and added to the base result. At
        // density 3 this adds 114px.
        return super.calculateDyToMakeVisible(view, snapPreference) + heightOffset
    }
}
