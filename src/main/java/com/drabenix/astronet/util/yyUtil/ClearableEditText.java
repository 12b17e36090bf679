/*
 * Shows a clear icon in the end compound-drawable slot and empties the text when that icon is
 * tapped. A text watcher and the focus listener both call updateClearIcon, which fills the slot
 * only while the field is focused and non-empty. onTouchEvent hit-tests an ACTION_UP against that
 * slot, and the resulting setText("") hides the icon again through the watcher.
 */
package com.drabenix.astronet.util.yyUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text with a clear icon at its end, shown while it has focus and text. Tapping the icon
 * empties the text. The icon is the end drawable set in the layout, or the platform's clear icon.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Slot 2 of the relative array is the end drawable, so an end icon set in the layout is
        // reused as the clear icon.
        clearDrawable = drawables[2] != null ? drawables[2]
                : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so a fallback
        // icon with empty bounds would be invisible and would report width 0 in onTouchEvent.
        if (clearDrawable != null && clearDrawable.getBounds().isEmpty()) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // This goes through the override below, so the icon is updated on every focus change even
        // after a screen sets its own listener.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        // Sets the starting state, which empties the end slot unless the field is already focused
        // and has text.
        updateClearIcon();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // A listener set by the screen still runs, after the icon is updated.
        super.setOnFocusChangeListener((v, hasFocus) -> {
            updateClearIcon();
            if (l != null) l.onFocusChange(v, hasFocus);
        });
    }

    private void updateClearIcon() {
        if (clearDrawable == null) return;
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null
                && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int iconWidth = clearDrawable.getBounds().width();
            int iconStart = getWidth() - getPaddingEnd() - iconWidth;
            // In RTL the end slot is on the left. LTR example: width 300, end padding 10 and icon
            // 24 give iconStart 266, so a release at x 270 clears the text and is consumed.
            if (rtl ? event.getX() <= getPaddingEnd() + iconWidth : event.getX() >= iconStart) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
