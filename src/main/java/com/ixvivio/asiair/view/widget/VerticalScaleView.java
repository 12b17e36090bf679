/*
 * Draws a vertical scale and turns vertical drags into a value in tenths. setRange fixes min, max,
 * origin and value. yOf maps a value to a y position inside the padding, and onDraw uses it for
 * the ticks, the origin line and the value line. onTouchEvent applies the inverse mapping to the
 * touch position, pinning it to the track instead of clamping the value.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical scale from min (bottom) to max (top) with a tick for every unit and a brighter line at
 * the origin. Dragging up or down moves the value in steps of 0.1; it is reported while moving and
 * once more when the finger is lifted.
 */
public class VerticalScaleView extends View {

    private float min = 0;
    private float max = 10;
    private float origin = 0;
    private float value;
    private OnValueChangeListener onValueChangeListener;
    private OnValueStopChangeListener onValueStopChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalScaleView(Context context) {
        super(context);
    }

    public VerticalScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the range, the origin line and the value without calling the listeners. A max below min
     * is swapped.
     */
    public void setRange(int min, int max, int origin, float value) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
        this.origin = origin;
        // Clamping reads the new min and max, so it has to come after they are assigned.
        this.value = clamp(value);
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public void setOnValueStopChangeListener(OnValueStopChangeListener listener) {
        this.onValueStopChangeListener = listener;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float trackTop() {
        return getPaddingTop();
    }

    private float trackHeight() {
        // At least 1, so the touch ratio never divides by zero when the view has no height yet or
        // its padding fills it.
        return Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private float yOf(float v) {
        float range = max - min;
        // Higher values sit higher: max maps to the track top and min to its bottom. With min 0,
        // max 10, height 200 and no padding, value 2.5 gives 200 × 7.5 / 10 = 150. An empty range
        // puts every value at the top.
        return trackTop() + (range <= 0 ? 0 : trackHeight() * (max - v) / range);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(2);
        canvas.drawLine(cx, trackTop(), cx, trackTop() + trackHeight(), paint);
        // Ticks start at the first whole number at or above min, so a min of -2.5 gives ticks at
        // -2, -1, 0 and on up to the last whole number not above max.
        for (int i = (int) Math.ceil(min); i <= max; i++) {
            float y = yOf(i);
            canvas.drawLine(cx - getWidth() / 6f, y, cx + getWidth() / 6f, y, paint);
        }
        paint.setColor(Color.parseColor("#999999"));
        float y0 = yOf(origin);
        canvas.drawLine(0, y0, getWidth(), y0, paint);
        paint.setColor(Color.parseColor("#DCDCDC"));
        paint.setStrokeWidth(4);
        // The value line is drawn last and thicker, so it stays visible where it crosses the
        // origin line.
        float y = yOf(value);
        canvas.drawLine(0, y, getWidth(), y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Touches above or below the track are pinned to its ends, which keeps the value
                // inside min and max.
                float ratio = Math.max(0, Math.min(1, (event.getY() - trackTop()) / trackHeight()));
                // This is the inverse of yOf, rounded to one decimal. With min 0, max 10, height
                // 200 and a touch at y 52.3, the ratio is 0.2615, 10 − 2.615 = 7.385, and 73.85
                // rounds to 74, giving 7.4.
                float newValue = Math.round((max - (max - min) * ratio) * 10) / 10f;
                // The change listener only hears about real changes, so a move that stays within
                // the same tenth is silent.
                if (newValue != value) {
                    value = newValue;
                    invalidate();
                    if (onValueChangeListener != null) {
                        onValueChangeListener.onValueChanged(value);
                    }
                }
                // The stop listener is told on every lift, even when the value did not change.
                if (event.getAction() == MotionEvent.ACTION_UP && onValueStopChangeListener != null) {
                    onValueStopChangeListener.onValueStopChanged(value);
                }
                // Consuming ACTION_DOWN is what makes the later MOVE and UP events come to this
                // view.
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnValueChangeListener {
        void onValueChanged(float value);
    }

    public interface OnValueStopChangeListener {
        void onValueStopChanged(float value);
    }
}
