/*
 * MotionLayout that drives its animation progress from how far its parent app bar has scrolled.
 * When it attaches, it registers for offset changes, and each offset becomes a progress between 0
 * and 1.
 */
package com.drabenix.astronet.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolbar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset runs from 0 when expanded down to -totalScrollRange when collapsed. For
        // example, -150 with a range of 300 gives progress 0.5.
        progress = -verticalOffset.toFloat() / appBarLayout?.totalScrollRange!!.toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent
        // Registers only when the direct parent is an AppBarLayout. Under any other parent, the
        // progress is never driven by scrolling.
        val appBarLayout = if (parent is AppBarLayout) parent else null
        appBarLayout?.addOnOffsetChangedListener(this)
    }
}
