/*
 * Footer of a paged search list, bound to its list model.
 */
package com.ixvivio.community.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.PageListHistoryFooterSearchBinding;

/**
 * Every constructor calls init, so binding is ready as soon as construction returns, whether the
 * view is built in code or inflated from layout XML.
 */
public class PageSearchFooter extends RelativeLayout {
    /**
     * Inflated with attachToRoot true, so the footer's views are already children of this layout,
     * and callers reach them through this field.
     */
    public PageListHistoryFooterSearchBinding binding;

    public PageSearchFooter(Context context) {
        super(context);
        init(context);
    }

    public PageSearchFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageSearchFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        binding = PageListHistoryFooterSearchBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
