/*
 * Header of a work's detail page (the older layout): title, shooting data, devices and likes.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.WorkDetailsNew1HeaderBinding;

public class DetailNew1Header extends RelativeLayout {
    /**
     * Assigned by init from each constructor, so it is never null after construction; other code
     * reaches the header's views through it.
     */
    public WorkDetailsNew1HeaderBinding binding;

    public DetailNew1Header(Context context) {
        super(context);
        init(context);
    }

    public DetailNew1Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailNew1Header(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // With attachToParent true, the inflated root is added to this RelativeLayout at once, so
        // no later addView is needed.
        binding = WorkDetailsNew1HeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
