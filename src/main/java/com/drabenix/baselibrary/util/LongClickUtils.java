/*
 * Replaces the view's touch listener with one that posts a single Runnable on the given handler at
 * ACTION_DOWN. The post is removed on release, on cancel, or on a move beyond the limit, so the
 * listener fires only if the finger is still down when the delay ends.
 */
package com.drabenix.baselibrary.util;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Long press with a caller-chosen hold time: the listener runs once the finger has stayed down on
 * the view for delayMillis without moving more than TOUCH_MAX pixels.
 */
public class LongClickUtils {

    /**
     * Raw pixels, not scaled by density.
     */
    private static final int TOUCH_MAX = 50;

    public static void setLongClick(final Handler handler, final View longClickView, final long delayMillis,
                                    final View.OnLongClickListener longClickListener) {
        // One Runnable is created per call, so removeCallbacks can match the instance that was
        // posted.
        final Runnable longClickRunnable = new Runnable() {
            @Override
            public void run() {
                if (longClickListener != null) {
                    longClickListener.onLongClick(longClickView);
                }
            }
        };
        longClickView.setOnTouchListener(new View.OnTouchListener() {
            private float lastMotionX;
            private float lastMotionY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Drops any post left over from an earlier press before starting the new
                        // countdown.
                        handler.removeCallbacks(longClickRunnable);
                        lastMotionX = event.getX();
                        lastMotionY = event.getY();
                        handler.postDelayed(longClickRunnable, delayMillis);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moving too far cancels the pending long press.
                        if (Math.abs(lastMotionX - event.getX()) > TOUCH_MAX
                                || Math.abs(lastMotionY - event.getY()) > TOUCH_MAX) {
                            handler.removeCallbacks(longClickRunnable);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longClickRunnable);
                        break;
                    default:
                        break;
                }
                // Consuming every event means the view's own onTouchEvent never runs, so its
                // normal click and long-click handling does not fire.
                return true;
            }
        });
    }
}
