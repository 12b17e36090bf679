/*
 * Header of a work's detail page: title, shooting data, devices and the users who liked it.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.WorkDetailNewHeaderBinding;

public class DetailNewHeader extends RelativeLayout {
    /**
     * Filled in by init in every constructor, so callers can read it as soon as the view exists.
     */
    public WorkDetailNewHeaderBinding binding;

    public DetailNewHeader(Context context) {
        super(context);
        init(context);
    }

    public DetailNewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailNewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The inflated layout becomes a child of this RelativeLayout because attachToParent is
        // true, so the header owns its content view.
        binding = WorkDetailNewHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
