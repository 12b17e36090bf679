/*
 * Ties a MotionLayout transition to the scroll of a parent AppBarLayout, so collapsing the bar
 * plays the transition.
 */
package com.ixvivio.community.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout

import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, giving
        // progress from 0 to 1; for example, a range of 200 and an offset of -50 give 0.25.
        setProgress(-verticalOffset.toFloat() / appBarLayout!!.totalScrollRange.toFloat())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = getParent()
        if (parent is AppBarLayout) {
            parent.addOnOffsetChangedListener(this)
        }
    }
}
