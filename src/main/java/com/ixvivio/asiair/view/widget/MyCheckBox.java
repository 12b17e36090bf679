/*
 * A checkbox with no box graphic whose touch handling is replaced. Every touch event is consumed,
 * and the stored click listener runs on each finger lift, wherever the finger ends, without the
 * base class toggling the checked state.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

public class MyCheckBox extends AppCompatCheckBox {

    private OnClickListener onClickListener;

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setButtonDrawable(null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is kept here instead of being passed to the base class, so the base class
        // never invokes it, and a programmatic performClick does not reach it.
        onClickListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        }
        // Returning true keeps the rest of the gesture coming to this view even though
        // super.onTouchEvent is never called.
        return true;
    }
}
