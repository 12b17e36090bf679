// Stand-in for XPopup (not served by any registry): popup whose content (getImplLayoutId) sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected int bindLayoutId;
    protected int bindItemLayoutId;
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected View createImplLayoutView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
    }

    @Override
    protected void addInnerContent() {
        contentView = createImplLayoutView();
        if (contentView.getParent() == null) {
            centerPopupContainer.addView(contentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        applyThemeGround(centerPopupContainer, contentView, true);
    }

    @Override
    protected boolean hasContent() {
        return centerPopupContainer.getChildCount() > 0;
    }

    @Override
    public View getPopupImplView() {
        return centerPopupContainer.getChildAt(0);
    }
}
