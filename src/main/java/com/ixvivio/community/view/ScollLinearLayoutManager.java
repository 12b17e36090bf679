/*
 * Vertical LinearLayoutManager that keeps how far the list has been scrolled (scrollY, in pixels)
 * and scrolls smoothly at a speed the caller sets: speedSlow milliseconds per inch.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per inch for smooth scrolls; a larger value scrolls more slowly.
     */
    private float speedSlow = 25f;

    /**
     * Running sum of pixels actually scrolled, changed only by scrollVerticallyBy, so layout or
     * data changes do not update it.
     */
    private int scrollY;

    public ScollLinearLayoutManager(Context context) {
        super(context);
    }

    public float getSpeedSlow() {
        return speedSlow;
    }

    public void setSpeedSlow(float speedSlow) {
        this.speedSlow = speedSlow;
    }

    public int getScrollY() {
        return scrollY;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The value super returns is used rather than dy, since super scrolls less at the ends of
        // the list; asking for 100 with 40 pixels left yields 40.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // The clamp keeps the total from going below zero.
        scrollY = Math.max(0, scrollY + scrolled);
        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: 25 divided by 480 dpi is about 0.052, so 1000
                // pixels take about 52 ms.
                return speedSlow / displayMetrics.densityDpi;
            }
        };
        // A new scroller is built for each call, so a changed speedSlow applies to the next smooth
        // scroll.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
