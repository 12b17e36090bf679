/*
 * A SeekBar that ignores a touch whose ACTION_DOWN falls outside a window around the thumb. This
 * leaves dragging as the only way to move it.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SlideOnlySeekBar extends AppCompatSeekBar {

    private final int IGNORE_SIZE = 20;

    public SlideOnlySeekBar(Context context) {
        super(context);
    }

    public SlideOnlySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideOnlySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The accepted window is the thumb's bounds shifted right by 20 px; thumb bounds of
        // 100..140 accept x from 121 to 159.
        int thumbLeft = getThumb().getBounds().left + IGNORE_SIZE;
        int thumbRight = getThumb().getBounds().right + IGNORE_SIZE;
        int x = (int) event.getX();

        Log.d("DHY", "thumbLeft=" + thumbLeft + "   thumbRight=" + thumbRight + "   eventX=" + x);
        // Ignore touches that do not start on the thumb, so the bar can only be slid
        if (event.getAction() == MotionEvent.ACTION_DOWN && (x <= thumbLeft || x >= thumbRight)) {
            // Returning false for ACTION_DOWN means Android sends no further events of that
            // gesture to this view.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }
}
