/*
 * Image view that records where each touch was lifted in the shared ViewLastTouch before its
 * normal touch handling runs, so other code can read that position later.
 */
package com.ixvivio.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.ixvivio.community.bind.ViewLastTouch

class MyImageView : AppCompatImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Coordinates are stored only on release and are relative to this view; super still runs
        // afterwards, so clicks work as usual.
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            ViewLastTouch.x = event.x
            ViewLastTouch.y = event.y
        }
        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }

}
