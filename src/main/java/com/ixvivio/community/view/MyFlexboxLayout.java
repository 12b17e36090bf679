/*
 * Wrapping flexbox layout manager for the search history chips that tells its listener, after
 * each layout, whether the chips take more lines than maxLines (so an expand arrow can show).
 */
package com.ixvivio.community.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class MyFlexboxLayout extends FlexboxLayoutManager {

    public interface MoreLineListener {
        void setMoreMaxLines(boolean isMoreMasxLines);
    }

    private int maxLines;

    private MoreLineListener moreLineListener;

    public MyFlexboxLayout(Context context, int maxLines) {
        super(context);
        this.maxLines = maxLines;
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setMoreLineListener(MoreLineListener listener) {
        this.moreLineListener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (moreLineListener != null) {
            moreLineListener.setMoreMaxLines(getFlexLines().size() > maxLines);
        }
    }
}
