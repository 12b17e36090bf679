/*
 * Scroll listener that tracks how far a list has been scrolled and reports it to a
 * OnRvScrollPositionListener: 0 while the top is shown, otherwise the scrolled distance, capped
 * at the height of the picture at the top of the list.
 */
package com.cyletix.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public interface OnRvScrollPositionListener {
        void scrollPosition(int position);
    }

    private int imgHight;

    private OnRvScrollPositionListener scrollPositionListener;

    public void setImgHight(int imgHight) {
        this.imgHight = imgHight;
    }

    public void setScrollPositionListener(OnRvScrollPositionListener listener) {
        this.scrollPositionListener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrollPositionListener == null) return;
        int offset = recyclerView.canScrollVertically(-1) ? recyclerView.computeVerticalScrollOffset() : 0;
        if (imgHight > 0) offset = Math.min(offset, imgHight);
        scrollPositionListener.scrollPosition(offset);
    }
}
