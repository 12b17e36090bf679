// Stand-in for XPopup's loading popup (not served by any registry): a spinner and a title, from bindLayoutId or built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.LoadingView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView tv_title;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplLayoutView() {
        // With bindLayoutId 0, this stub builds the spinner and title in code. XPopup's
        // LoadingPopupView instead inflates a layout bundled with the library.
        if (bindLayoutId != 0) return super.createImplLayoutView();
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        int size = XPopupUtils.dp2px(context, 36);
        root.addView(new LoadingView(context), new LinearLayout.LayoutParams(size, size));
        tv_title = new TextView(context);
        tv_title.setPadding(0, pad / 2, 0, 0);
        root.addView(tv_title);
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) tv_title = (TextView) XPopupUtils.findViewByName(this, "tv_title");
        else applyTheme();
        showTitle();
    }

    private void showTitle() {
        if (tv_title == null) return;
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tv_title.setText(title);
    }

    @Override
    protected void applyDarkTheme() {
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.rgb(40, 40, 40), popupInfo.borderRadius,
                popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));
        tv_title.setTextColor(Color.WHITE);
    }

    @Override
    protected void applyLightTheme() {
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.WHITE, popupInfo.borderRadius,
                popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));
        tv_title.setTextColor(Color.rgb(51, 51, 51));
    }
}
