// Stand-in for XPopup (not served by any registry): popup whose content (getImplLayoutId) sits at the bottom edge, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // A plain FrameLayout holds the content here, so it cannot be swiped down to dismiss. The
        // library's bottom popup wraps its content in a drag layout that allows this when dragging
        // is enabled.
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected View createImplLayoutView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
    }

    @Override
    protected void addInnerContent() {
        View view = createImplLayoutView();
        if (view.getParent() == null) bottomPopupContainer.addView(view);
        applyThemeGround(bottomPopupContainer, view, false);
    }

    @Override
    protected boolean hasContent() {
        return bottomPopupContainer.getChildCount() > 0;
    }

    @Override
    public View getPopupImplView() {
        return bottomPopupContainer.getChildAt(0);
    }

    @Override
    protected void placeWindow(Window window) {
        super.placeWindow(window);
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
