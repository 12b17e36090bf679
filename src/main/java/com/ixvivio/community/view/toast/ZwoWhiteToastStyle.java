/*
 * The toast look of the light theme: a rounded white box with the message in the middle.
 */
package com.ixvivio.community.view.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.IToastStyle;

/**
 * createView builds a new TextView on each call. The corners and padding are scaled by screen
 * density, so the box keeps the same size across screens.
 */
public class ZwoWhiteToastStyle implements IToastStyle {

    @Override
    public View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // The alpha byte E6 (230 of 255) keeps the white box about 90% opaque.
        background.setColor(0xE6FFFFFF);
        background.setCornerRadius(8 * density);
        TextView textView = new TextView(context);
        textView.setBackground(background);
        textView.setTextColor(0xFF333333);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        // Padding is 12 dp on the sides and half that on top and bottom. At density 3 this gives
        // 36 px and 18 px, and the int cast drops fractional pixels.
        int padding = (int) (12 * density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }
}
