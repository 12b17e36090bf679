package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout of the empty and header areas that takes part in nested scrolling, so a
 * surrounding coordinator or refresh layout still scrolls when a drag starts on it.
 */
public class NetedLinearLayout extends LinearLayout {

    public NetedLinearLayout(Context context) {
        this(context, null);
    }

    public NetedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }
}
