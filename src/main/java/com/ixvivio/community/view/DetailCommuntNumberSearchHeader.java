/*
 * Footer of the search result list, bound to the search view model.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.WorkDetailNewCommuntSearchHeaderBinding;

public class DetailCommuntNumberSearchHeader extends RelativeLayout {
    /**
     * Set by init in each constructor, so it is non-null once construction returns; callers reach
     * the layout's views through it.
     */
    public WorkDetailNewCommuntSearchHeaderBinding binding;

    public DetailCommuntNumberSearchHeader(Context context) {
        super(context);
        init(context);
    }

    public DetailCommuntNumberSearchHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailCommuntNumberSearchHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing true adds the inflated layout as a child of this RelativeLayout, so the layout
        // sits one level inside this view.
        binding = WorkDetailNewCommuntSearchHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
