/*
 * Callback told when a view, possibly null, turns visible or hidden.
 */
package com.ixvivio.asiair.socket.callback

import android.view.View

interface OnVisibilityChangeListener {
    fun onVisibilityChange(view: View?, visible: Boolean)
}
