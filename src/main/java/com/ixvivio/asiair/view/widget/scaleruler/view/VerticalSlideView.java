/*
 * Draws a horizontal ruler: a track across the padded width, ten equal tick spaces and a marker at
 * the current value. initViewParam and setValue clamp the value and redraw without telling the
 * listener. onTouchEvent maps the touch x back to a whole-number value and reports it only when it
 * changes.
 */
package com.ixvivio.asiair.view.widget.scaleruler.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ruler slider: a track with ticks and a marker at the current value. Dragging along the track
 * moves the value between min and max and reports it to the listener.
 */
public class VerticalSlideView extends View {

    /**
     * Ticks split the width, not the values, so with min 0 and max 50 they mark every 5.
     */
    private static final int TICK_COUNT = 10;

    private float value;
    private float max = 100;
    private float min = 0;
    private OnValueChangeListener valueChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalSlideView(Context context) {
        super(context);
    }

    public VerticalSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the range and the value without calling the listener. A max below min is swapped.
     */
    public void initViewParam(Number value, Number max, Number min) {
        // Both bounds come from the same arguments, so these two lines can run in either order.
        // The value must be clamped only after both are set.
        this.max = Math.max(max.floatValue(), min.floatValue());
        this.min = Math.min(max.floatValue(), min.floatValue());
        this.value = clamp(value.floatValue());
        invalidate();
    }

    /**
     * Moves the marker without calling the listener.
     */
    public void setValue(long value) {
        // The long is widened to float and then clamped into the current range.
        this.value = clamp(value);
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float trackLeft() {
        return getPaddingLeft();
    }

    private float trackWidth() {
        // At least 1, so the touch ratio never divides by zero.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(2);
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, paint);
        for (int i = 0; i <= TICK_COUNT; i++) {
            float x = trackLeft() + trackWidth() * i / TICK_COUNT;
            canvas.drawLine(x, cy - getHeight() / 6f, x, cy + getHeight() / 6f, paint);
        }
        float range = max - min;
        // With min 0, max 100, a 300 px track starting at 0 and value 25, the marker is at x = 75.
        // An empty range pins the marker to the left end.
        float x = trackLeft() + (range <= 0 ? 0 : trackWidth() * (value - min) / range);
        paint.setColor(Color.parseColor("#DCDCDC"));
        paint.setStrokeWidth(4);
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Touches left or right of the track are pinned to its ends.
                float ratio = Math.max(0, Math.min(1, (event.getX() - trackLeft()) / trackWidth()));
                // The result is rounded to a whole number. With min 0, max 100 and a 300 px track,
                // a touch at x 100 gives a ratio of 0.333 and 33.3, which rounds to 33.
                float newValue = Math.round(min + (max - min) * ratio);
                // The listener only hears real changes; lifting the finger sends no separate
                // notice.
                if (newValue != value) {
                    value = newValue;
                    invalidate();
                    if (valueChangeListener != null) {
                        valueChangeListener.onValueChange(value);
                    }
                }
                // Consuming ACTION_DOWN is what makes the following MOVE and UP events come to
                // this view.
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
