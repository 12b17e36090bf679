/*
 * Floating text button that the user can drag anywhere inside its parent; a touch that does not
 * move is a click.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

public class TextDragActionButton extends AppCompatTextView {

    /**
     * Raw screen coordinates are kept because the view itself moves under the finger, which would
     * shift view-local coordinates; after a drag starts they update on every move, so dx and dy
     * become deltas since the last event.
     */
    private float lastX;
    private float lastY;
    private boolean dragged;
    private final int touchSlop;

    public TextDragActionButton(Context context) {
        this(context, null);
    }

    public TextDragActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Before dragging, lastX and lastY still hold the down point, so this checks total
                // movement from the touch start; small moves fall through to super as a normal
                // press.
                if (!dragged && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) break;
                if (!dragged) {
                    // On the first move past the slop, a copied event turned into CANCEL is sent
                    // to super, which clears the pressed state so the later UP is not a click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                dragged = true;
                View parent = (View) getParent();
                // The position is clamped inside the parent; with a parent 1080 wide and a button
                // 200 wide, x stays between 0 and 880.
                float x = Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth()));
                float y = Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight()));
                setX(x);
                setY(y);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                // The UP that ends a drag is consumed so super does not see it.
                if (dragged) return true;
                break;
            default:
                break;
        }
        // DOWN, moves within the slop and the UP of a tap reach super, which gives the usual press
        // feedback and click.
        return super.onTouchEvent(event);
    }
}
