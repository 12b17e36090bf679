/*
 * Header of a list that shows nothing above the items; it gives the header slot of a
 * HeaderAndFooterRecyclerViewAdapter a view.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.EmptyCommuntHeaderBinding;

public class EmptyHeader extends RelativeLayout {
    public EmptyCommuntHeaderBinding binding;

    public EmptyHeader(Context context) {
        super(context);
        init(context);
    }

    public EmptyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        binding = EmptyCommuntHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
