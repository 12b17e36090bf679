/*
 * Draws a pill-shaped track with a round block as tall as the view, whose left edge is
 * slideOffset, and moves the block with touch. A drag starts only when the press lands on the
 * block. Moves place the block under the finger, clamped to the track, and each move is reported.
 * On release or cancel the end is checked before the block goes back to 0, and onSlideOpen follows
 * only if the block had reached maxOffset.
 */
package com.ixvivio.asiair.view.slide_toggle_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slide-to-confirm control: a block in a rounded track that has to be dragged to the right end.
 * Reaching the end calls onSlideOpen and the block goes back; letting go earlier only moves it
 * back. Every move of the block is reported with its edges.
 */
public class SlideToggleView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private SlideToggleListener listener;
    private int slideOffset = 0;
    private float downX;
    private boolean dragging = false;

    public SlideToggleView(Context context) {
        this(context, null);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#303338"));
        blockPaint.setColor(Color.parseColor("#DCDCDC"));
    }

    public void setSlideToggleListener(SlideToggleListener listener) {
        this.listener = listener;
    }

    private int blockWidth() {
        // The block is square, as wide as the view is tall.
        return getHeight();
    }

    private int maxOffset() {
        // This is how far the block can travel. It is 0 when the view is not wider than it is
        // tall, so there a tap on the block counts as reaching the end.
        return Math.max(0, getWidth() - blockWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using half the height as the radius rounds the track and the block into pills or
        // circles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.set(slideOffset, 0, slideOffset + blockWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, blockPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, the view takes no touch.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the block starts a slide.
                dragging = event.getX() >= slideOffset && event.getX() <= slideOffset + blockWidth();
                // Keeps where the finger sits inside the block so the block does not jump: with
                // offset 0 and a press at x 30, a move to x 130 puts the block at 100.
                downX = event.getX() - slideOffset;
                // Returning false for a press outside the block lets the gesture go elsewhere,
                // while returning true asks for the following events.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveBlock((int) (event.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // This must be read before moveBlock(0) resets the offset, which would make it
                    // false.
                    boolean opened = slideOffset >= maxOffset();
                    moveBlock(0);
                    if (opened && listener != null) {
                        listener.onSlideOpen(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBlock(int offset) {
        // Clamped to 0..maxOffset, e.g. width 300 and height 60 give 0..240.
        slideOffset = Math.max(0, Math.min(offset, maxOffset()));
        invalidate();
        if (listener != null) {
            // The left edge is the offset itself, so the same value is passed twice.
            listener.onBlockPositionChanged(this, slideOffset, slideOffset + blockWidth(), slideOffset);
        }
    }

    public interface SlideToggleListener {
        void onSlideOpen(SlideToggleView toggleView);

        void onBlockPositionChanged(SlideToggleView toggleView, int leftBlockEdge, int rightBlockEdge, int slideOffset);
    }
}
