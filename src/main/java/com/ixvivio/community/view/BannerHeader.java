/*
 * A RelativeLayout that inflates the layout behind BannerHeaderBinding into itself and exposes the
 * binding publicly so callers can reach its child views. Each of the four constructors calls init
 * after super, so the binding is set however the view is created.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.BannerHeaderBinding;

public class BannerHeader extends RelativeLayout {
    public BannerHeaderBinding binding;
    public BannerHeader(Context context) {
        super(context);
        init(context);
    }

    public BannerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    public BannerHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        // Passing this with attachToParent true adds the inflated views directly as children of
        // this layout.
        binding = BannerHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
