// Stand-in for PickerLayoutManager (not served by any registry): a linear list that snaps the item nearest the middle into place and reports it as selected.
package me.simple.picker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PickerLayoutManager extends LinearLayoutManager {
    public interface OnItemFillListener {
        void onItemSelected(View itemView, int position);

        void onItemUnSelected(View itemView, int position);
    }

    private final int visibleCount;
    private final List<OnItemFillListener> listeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int selected = RecyclerView.NO_POSITION;

    public PickerLayoutManager(int orientation, int visibleCount, boolean isLoop, float scaleX, float scaleY) {
        super(null, orientation, false);
        // isLoop, scaleX and scaleY are ignored, unlike the library: the list does not wrap
        // around, and items away from the middle keep their full size.
        this.visibleCount = visibleCount;
    }

    public void addOnItemFillListener(OnItemFillListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(view);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) dispatchSelection();
            }
        });
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // room before the first and after the last item, so that both can reach the middle
        View first = getChildAt(0);
        if (first != null && getPaddingTop() == 0 && getPaddingLeft() == 0) {
            boolean vertical = getOrientation() == VERTICAL;
            int item = vertical ? first.getHeight() : first.getWidth();
            // visibleCount only sizes this padding; the RecyclerView is not measured to fit that
            // many items, as the library's layout manager does.
            int pad = item * (visibleCount / 2);
            if (vertical) setPaddingOf(0, pad, 0, pad);
            else setPaddingOf(pad, 0, pad, 0);
        }
        if (selected == RecyclerView.NO_POSITION) dispatchSelection();
    }

    private void setPaddingOf(int left, int top, int right, int bottom) {
        View parent = first() == null ? null : (View) first().getParent();
        if (parent instanceof RecyclerView) {
            ((RecyclerView) parent).setClipToPadding(false);
            parent.setPadding(left, top, right, bottom);
        }
    }

    private View first() {
        return getChildAt(0);
    }

    private void dispatchSelection() {
        View center = snapHelper.findSnapView(this);
        if (center == null) return;
        int position = getPosition(center);
        if (position == selected) return;
        View old = selected == RecyclerView.NO_POSITION ? null : findViewByPosition(selected);
        for (OnItemFillListener listener : listeners) {
            if (old != null) listener.onItemUnSelected(old, selected);
            listener.onItemSelected(center, position);
        }
        selected = position;
    }
}
