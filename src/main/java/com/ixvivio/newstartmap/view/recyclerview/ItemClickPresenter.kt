/*
 * Click callback given to item layouts through their presenter binding variable.
 */
package com.ixvivio.newstartmap.view.recyclerview

import android.view.View

interface ItemClickPresenter<in T> {
    fun onItemClick(v: View? = null, item: T)
}
