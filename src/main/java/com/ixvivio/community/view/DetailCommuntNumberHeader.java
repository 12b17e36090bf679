/*
 * Footer of a paged list: shows the loading state and the end of the list from its list model (vm).
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.WorkDetailAutoCommuntHeaderBinding;

public class DetailCommuntNumberHeader extends RelativeLayout {
    public WorkDetailAutoCommuntHeaderBinding binding;

    public DetailCommuntNumberHeader(Context context) {
        super(context);
        init(context);
    }

    public DetailCommuntNumberHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailCommuntNumberHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        binding = WorkDetailAutoCommuntHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
