/*
 * Bottom popup with a header text (e.g. the comment it acts on) above a list of choices, each in
 * its own colour; picking one tells the select listener its position and text and closes the popup.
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

/**
 * The content is built in code from the fields that setStringData and setOnSelectListener fill, so
 * both must be called before createImplLayoutView runs for them to take effect.
 */
public class BottomListWithHeaderPopupView extends BottomPopupView {
    private CharSequence header;
    private CharSequence[] data;
    private int[] colorIds;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public BottomListWithHeaderPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    /**
     * The arrays are stored as given. colorIds and iconIds are matched to data by index and may be
     * null or shorter, so a row with no entry keeps the default colour and has no icon.
     */
    public BottomListWithHeaderPopupView setStringData(CharSequence header, CharSequence[] data, int[] colorIds, int[] iconIds) {
        this.header = header;        this.data = data;
        this.colorIds = colorIds;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListWithHeaderPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View createImplLayoutView() {
        Context context = getContext();
        // Fourteen dp in pixels (for example 42 px at density 3), used on all four sides of the
        // header and of every row.
        int pad = XPopupUtils.dp2px(context, 14);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A null or empty header adds no header view, which is how the no-title subclass leaves it
        // out.
        if (!TextUtils.isEmpty(header)) {
            TextView headerView = new TextView(context);
            headerView.setText(header);
            headerView.setTextSize(14);
            headerView.setTextColor(Color.GRAY);
            headerView.setPadding(pad, pad, pad, pad);
            root.addView(headerView);
        }
        // A null data array gives a popup with no rows.
        for (int i = 0; data != null && i < data.length; i++) {
            // Each row's click lambda needs a copy of the index, because i itself changes as the
            // loop goes on.
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            if (colorIds != null && i < colorIds.length) {
                // colorIds holds colour resource ids, not colour values, so each one is resolved
                // through ContextCompat.
                row.setTextColor(ContextCompat.getColor(context, colorIds[i]));
            }
            if (iconIds != null && i < iconIds.length) {
                // The icon sits on the start side (the left in left-to-right layouts); the zeros
                // leave the other three sides empty.
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    // The listener gets the row's text as a String and runs before the popup is
                    // dismissed.
                    selectListener.onSelect(position, data[position].toString());
                }
                // Dismissal happens on every tap, even when no listener is set.
                dismiss();
            });
            root.addView(row);
        }
        return root;
    }
}
