/*
 * Stores the position of the last ACTION_DOWN on any view set up with touchListen in the shared x
 * and y.
 */
package com.ixvivio.community.bind

import android.view.MotionEvent
import android.view.View

object ViewLastTouch {

    var x = 0f
    var y = 0f

    fun View.touchListen(aa:Int) {
        this.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                ViewLastTouch.x = event.x
                ViewLastTouch.y = event.y
            }
            // Returning false leaves the event unconsumed, so click handling still works.
            false
        }
    }
}
