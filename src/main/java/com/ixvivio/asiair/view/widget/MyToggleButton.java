/*
 * A toggle button with no button drawable whose touch handling is replaced. The click listener is
 * kept here instead of in the base class, and it runs on each finger lift.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatToggleButton;

public class MyToggleButton extends AppCompatToggleButton {

    private OnClickListener onClickListener;

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setButtonDrawable(null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is never called, so touches do not toggle the checked state. A
        // listener that needs the toggle must change it itself, and returning true consumes every
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        }
        return true;
    }
}
