// Stand-in for ShimmerRecyclerView (not served by any registry): a RecyclerView that can show placeholder rows of a demo layout in place of its adapter.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swaps in placeholder rows: showShimmerAdapter saves the current layout manager on first call and
 * installs a demo one. While shown, setAdapter and setLayoutManager only store their arguments,
 * and hideShimmerAdapter restores the stored pair.
 */
public class ShimmerRecyclerView extends RecyclerView {
    public enum LayoutMangerType {
        LINEAR_VERTICAL, LINEAR_HORIZONTAL, GRID
    }

    private Adapter<?> actualAdapter;
    private LayoutManager actualLayoutManager;
    private LayoutMangerType demoLayoutManagerType = LayoutMangerType.LINEAR_VERTICAL;
    private int demoLayoutReference;
    private int demoChildCount = 10;
    private boolean shimmerShown;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDemoLayoutReference(int layoutReference) {
        demoLayoutReference = layoutReference;
    }

    public void setDemoChildCount(int count) {
        demoChildCount = count;
    }

    public void setDemoLayoutManager(LayoutMangerType type) {
        demoLayoutManagerType = type;
    }

    public void showShimmerAdapter() {
        if (!shimmerShown) actualLayoutManager = getLayoutManager();
        shimmerShown = true;
        switch (demoLayoutManagerType) {
            case LINEAR_HORIZONTAL:
                super.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                break;
            case GRID:
                super.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
            default:
                super.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        super.setAdapter(new ShimmerAdapter(demoLayoutReference, demoChildCount));
    }

    public void hideShimmerAdapter() {
        if (!shimmerShown) return;
        shimmerShown = false;
        super.setLayoutManager(actualLayoutManager);
        super.setAdapter(actualAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (shimmerShown) actualLayoutManager = layout;
        else super.setLayoutManager(layout);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmerShown) super.setAdapter(adapter);
    }
}
