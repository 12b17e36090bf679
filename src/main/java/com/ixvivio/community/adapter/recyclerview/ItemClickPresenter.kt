package com.ixvivio.community.adapter.recyclerview

import android.view.View

/**
 * BaseViewAdapter passes it to each item layout as presenter. v defaults to null.
 */
interface ItemClickPresenter<T> {
    fun onItemClick(v: View? = null, item: T)
}
