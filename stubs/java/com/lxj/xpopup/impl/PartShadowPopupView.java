// Stand-in for XPopup (not served by any registry): full-width popup whose content (getImplLayoutId) drops down from below atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected View createImplLayoutView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
    }

    @Override
    protected void addInnerContent() {
        View view = createImplLayoutView();
        if (view.getParent() == null) attachPopupContainer.addView(view);
    }

    @Override
    protected boolean hasContent() {
        return attachPopupContainer.getChildCount() > 0;
    }

    @Override
    public View getPopupImplView() {
        return attachPopupContainer.getChildAt(0);
    }

    @Override
    protected void placeWindow(Window window) {
        super.placeWindow(window);
        if (window != null) placeAtView(window, true);
    }
}
