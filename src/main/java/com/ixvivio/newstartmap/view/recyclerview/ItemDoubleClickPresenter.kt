/*
 * Double-click callback for a non-null item, with an optional clicked view.
 */
package com.ixvivio.newstartmap.view.recyclerview

import android.view.View

interface ItemDoubleClickPresenter<T : Any> {
    fun onDoubleItemClick(v: View? = null, item: T)
}
