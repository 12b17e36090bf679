// Stand-in for XPopup's confirm popup (not served by any registry): title, message, cancel and confirm buttons, from bindLayoutId or built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ConfirmPopup1View extends CenterPopupView {
    protected CharSequence title, content, cancelText, confirmText;
    protected boolean isHideCancel;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected TextView tv_title, tv_content, tv_cancel, tv_confirm;
    private Function0<Unit> callRadius;

    public ConfirmPopup1View(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopup1View setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopup1View setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopup1View setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopup1View setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopup1View setHideCancel(boolean hideCancel) {
        this.isHideCancel = hideCancel;
        return this;
    }

    /** Run once the content exists; callers use it to call setRadius. */
    public Function0<Unit> getCallRadius() {
        return callRadius;
    }

    public void setCallRadius(Function0<Unit> callRadius) {
        this.callRadius = callRadius;
    }

    /** Gives the content a background of the colour resource with rounded corners. */
    public void setRadius(float radius, int colorRes) {
        View impl = getPopupImplView();
        if (impl != null) {
            impl.setBackground(XPopupUtils.createDrawable(getResources().getColor(colorRes), radius, radius, radius, radius));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplLayoutView() {
        // With bindLayoutId 0, this stub builds the title, message and buttons in code. XPopup's
        // confirm popup instead inflates a layout bundled with the library.
        if (bindLayoutId != 0) return super.createImplLayoutView();
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(XPopupUtils.dp2px(context, 280));
        tv_title = new TextView(context);
        tv_title.setTextSize(18);
        tv_title.setGravity(Gravity.CENTER);
        root.addView(tv_title);
        tv_content = new TextView(context);
        tv_content.setTextSize(15);
        tv_content.setPadding(0, pad / 2, 0, pad);
        root.addView(tv_content);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        tv_cancel = new TextView(context);
        tv_cancel.setPadding(pad, pad / 2, pad, pad / 2);
        buttons.addView(tv_cancel);
        tv_confirm = new TextView(context);
        tv_confirm.setPadding(pad, pad / 2, pad, pad / 2);
        buttons.addView(tv_confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tv_title = find("tv_title");
            tv_content = find("tv_content");
            tv_cancel = find("tv_cancel");
            tv_confirm = find("tv_confirm");
        }
        if (tv_title != null) {
            if (TextUtils.isEmpty(title)) tv_title.setVisibility(GONE);
            else tv_title.setText(title);
        }
        if (tv_content != null) {
            if (TextUtils.isEmpty(content)) tv_content.setVisibility(GONE);
            else tv_content.setText(content);
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);
            else if (bindLayoutId == 0) tv_cancel.setText(android.R.string.cancel);
            if (isHideCancel) tv_cancel.setVisibility(GONE);
            tv_cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tv_confirm.setText(confirmText);
            else if (bindLayoutId == 0) tv_confirm.setText(android.R.string.ok);
            tv_confirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                if (popupInfo.autoDismiss) dismiss();
            });
        }
        if (bindLayoutId == 0) applyTheme();
        if (callRadius != null) callRadius.invoke();
    }

    @Override
    protected void applyDarkTheme() {
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.rgb(40, 40, 40), popupInfo.borderRadius,
                popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));
        for (TextView tv : new TextView[]{tv_title, tv_content, tv_cancel, tv_confirm}) tv.setTextColor(Color.WHITE);
    }

    @Override
    protected void applyLightTheme() {
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.WHITE, popupInfo.borderRadius,
                popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));
        for (TextView tv : new TextView[]{tv_title, tv_content, tv_cancel}) tv.setTextColor(Color.rgb(51, 51, 51));
        tv_confirm.setTextColor(com.lxj.xpopup.XpopUU.getPrimaryColor());
    }

    private TextView find(String name) {
        return (TextView) XPopupUtils.findViewByName(this, name);
    }
}
