package com.ixvivio.community.adapter.recyclerview

import android.view.View

/**
 * Handles double clicks on an item. v may be omitted and then is null.
 */
interface ItemDoubleClickPresenter<T> {
    fun onDoubleItemClick(v: View? = null, item: T)
}
