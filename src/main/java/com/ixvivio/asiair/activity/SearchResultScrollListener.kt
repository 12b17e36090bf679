/*
 * Tracks the result list's total vertical scroll in the activity and shows the go-to-top button
 * only while that total is positive.
 */
package com.ixvivio.asiair.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchResultScrollListener(private val activity: SearchObjectActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy is positive scrolling down and negative scrolling up, so +120 then -120 brings the
        // sum back to 0 and hides the button.
        activity.verticalOffset += dy
        if (activity.verticalOffset > 0) {
            activity.gotoTopFab.visibility = View.VISIBLE
        } else {
            activity.gotoTopFab.visibility = View.INVISIBLE
        }
    }
}
