// Stand-in for XPopup (not served by any registry): popup whose content (getImplLayoutId) is shown just below the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected View createImplLayoutView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
    }

    @Override
    protected void addInnerContent() {
        View view = createImplLayoutView();
        if (view.getParent() == null) attachPopupContainer.addView(view);
        applyThemeGround(attachPopupContainer, view, true);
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
        // The window always goes just below atView's bottom edge in this stub, and never above it.
        // XPopup's attach popups open above the anchor when there is too little room below it.
        if (window != null) placeAtView(window, false);
    }
}
