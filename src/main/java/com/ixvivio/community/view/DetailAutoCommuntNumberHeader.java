/*
 * Footer of a work's comment list: shows the comment count and a loading footer that loads the
 * next page when tapped.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.WorkDetailAutoNewCommuntHeaderBinding;

public class DetailAutoCommuntNumberHeader extends RelativeLayout {
    public WorkDetailAutoNewCommuntHeaderBinding binding;

    public DetailAutoCommuntNumberHeader(Context context) {
        super(context);
        init(context);
    }

    public DetailAutoCommuntNumberHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailAutoCommuntNumberHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        binding = WorkDetailAutoNewCommuntHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
