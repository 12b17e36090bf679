/*
 * Watches scrolling of the object list and, each time the scroll state changes, stores the last
 * fully visible row in a shared Constants field. It also shows the activity's back-to-top button
 * once the first visible row is past the top.
 */
package com.ixvivio.asiair.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.constant.Constants

class ChooseObjectScrollListener(private val owner: ChooseObjectActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val manager = recyclerView.layoutManager
        if (manager is LinearLayoutManager) {
            // This can be RecyclerView.NO_POSITION (-1) when no row is fully visible, and it is
            // stored as is.
            val lastPosition = manager.findLastCompletelyVisibleItemPosition()
            val firstPosition = manager.findFirstVisibleItemPosition()
            Constants.lastStarViewPostion = lastPosition
            //列表未在顶部时显示回到顶部按钮
            val topButtonVisible = firstPosition > 0
            if (topButtonVisible) {
                owner.gotoTopFab.visibility = View.VISIBLE
            } else {
                owner.gotoTopFab.visibility = View.INVISIBLE
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

    }
}
