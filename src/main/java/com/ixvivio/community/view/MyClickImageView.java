/*
 * Image view that tells its click listener about a tap only: a touch that moves further than the
 * touch slop (a drag or a swipe over the picture) is not a click.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

public class MyClickImageView extends AppCompatImageView {

    /**
     * Called at most once per touch, on ACTION_UP, and carries no view argument.
     */
    public interface ClickListener {
        void onClick();
    }

    private ClickListener clickListener;
    private float downX;
    private float downY;
    private boolean moved;
    /**
     * Distance in pixels, scaled for the screen density, that a finger may move before the touch
     * stops being a tap.
     */
    private final int touchSlop;

    public MyClickImageView(Context context) {
        this(context, null);
    }

    public MyClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // Returning true on DOWN is what makes the view receive the following MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point, not the previous move, and once set,
                // moved stays true until the next DOWN; with a slop of 24, moving 30 pixels away
                // and back still means no click.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // With no listener set, the tap is still consumed.
                if (!moved && clickListener != null) {
                    clickListener.onClick();
                }
                return true;
            default:
                // Because DOWN and UP never reach super, a listener set with setOnClickListener is
                // not called by these events.
                return super.onTouchEvent(event);
        }
    }
}
