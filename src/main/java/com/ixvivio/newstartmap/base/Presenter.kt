/*
 * Contract for screens: a data loader taking a refresh flag, plus click handling.
 */
package com.ixvivio.newstartmap.base

import android.view.View

interface Presenter : View.OnClickListener {
    fun loadData(isRefresh: Boolean)
    override fun onClick(v: View)
}
