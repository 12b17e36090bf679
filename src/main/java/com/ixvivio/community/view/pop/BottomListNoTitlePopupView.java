/*
 * Bottom popup with a list of choices and no title; picking one tells the select listener its
 * position and text and closes the popup.
 */
package com.ixvivio.community.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListNoTitlePopupView extends BottomPopupView {
    private CharSequence[] data;
    private int[] colorIds;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public BottomListNoTitlePopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    public BottomListNoTitlePopupView setStringData(CharSequence[] data, int[] colorIds, int[] iconIds) {
        this.data = data;
        this.colorIds = colorIds;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListNoTitlePopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View createImplLayoutView() {
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 14);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            if (colorIds != null && i < colorIds.length) {
                row.setTextColor(ContextCompat.getColor(context, colorIds[i]));
            }
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position].toString());
                }
                dismiss();
            });
            root.addView(row);
        }
        return root;
    }
}
