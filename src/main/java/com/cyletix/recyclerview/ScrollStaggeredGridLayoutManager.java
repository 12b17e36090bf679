/*
 * Staggered grid layout manager whose vertical scrolling a caller can switch off and back on at
 * any time.
 */
package com.cyletix.recyclerview;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ScrollStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    @Override
    public boolean canScrollVertically() {
        // Turning the flag off refuses vertical scrolling outright; turning it on defers to the
        // parent, which still depends on orientation.
        if(!mCanVerticalScroll){
            return false;
        }
        return super.canScrollVertically();
    }

    private boolean mCanVerticalScroll = true;



    public ScrollStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.mCanVerticalScroll = mCanVerticalScroll;
    }
}
