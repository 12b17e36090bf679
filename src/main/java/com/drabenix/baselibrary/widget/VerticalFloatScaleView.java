/*
 * A vertical ruler whose selected value always sits on the fixed middle line. Setters store the
 * range, step, label interval and text offset, then redraw. onTouchEvent turns vertical drag
 * distance into whole steps, clamps the value to min..max, and reports it to the callback with
 * length() on each change and again on release or cancel. onDraw places every tick relative to the
 * current value. setValue also clamps, but it does not notify the callback.
 */
package com.drabenix.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical scale from min to max with a tick every step and a label every interval; dragging
 * it up or down moves the value under the middle line, reported while moving and on release.
 */
public class VerticalFloatScaleView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel gap between neighbouring ticks (8dp, so 24 px at density 3). Drag distance and tick
     * drawing share it, so one tick dragged equals one step.
     */
    private final float tickSpace;
    private int min;
    private int max = 100;
    private int interval = 10;
    private int textOffset;
    private int step = 1;
    private double value;
    /**
     * Y of the last move that crossed a full tick. It is not updated on smaller moves, so a slow
     * drag keeps adding up until it reaches a tick.
     */
    private float lastY;
    private ScaleCallback callback;

    public interface ScaleCallback {
        void onRulerSelected(int length, double value);

        void onRulerSelectedEnd(int length, double value);
    }

    public VerticalFloatScaleView(Context context) {
        this(context, null);
    }

    public VerticalFloatScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalFloatScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        tickSpace = 8 * density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setInterval(int interval) {
        this.interval = Math.max(1, interval);
        invalidate();
    }

    public void setTextOffset(int textOffset) {
        this.textOffset = textOffset;
        invalidate();
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
        invalidate();
    }

    public void setRuleListener(ScaleCallback callback) {
        this.callback = callback;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        // Clamps against the min and max set at the time of the call, so the range should be set
        // before the value.
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    private int length() {
        // Pixel distance from min to the value. For example, min 0, value 30, step 5 and tickSpace
        // 24 give 6 ticks, which is 144 px.
        return (int) ((value - min) / step * tickSpace);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes y smaller, so steps is positive and the value rises.
                float steps = (lastY - event.getY()) / tickSpace;
                if (Math.abs(steps) >= 1) {
                    lastY = event.getY();
                    // With tickSpace 24, a 60 px upward move gives 2.5, which rounds to 3, so the
                    // value grows by 3 * step.
                    double next = Math.max(min, Math.min(max, value + Math.round(steps) * step));
                    // At a bound the clamped value equals the old one, so nothing is redrawn or
                    // reported.
                    if (next != value) {
                        value = next;
                        invalidate();
                        if (callback != null) {
                            callback.onRulerSelected(length(), value);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) {
                    // Reported on every release, even when the drag did not change the value.
                    callback.onRulerSelectedEnd(length(), value);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        int width = getWidth();
        for (int v = min; v <= max; v += step) {
            // Tick v sits (v - value) / step ticks above the middle. With value 50, step 5 and v
            // 60 that is 2 ticks, so middle - 48 px at tickSpace 24.
            float y = (float) (middle - (v - value) / step * tickSpace);
            if (y < 0 || y > getHeight()) {
                continue;
            }
            // Labels are counted from min, not from zero. With min 3 and interval 10, labels fall
            // on 3, 13, 23 and so on.
            boolean labelled = (v - min) % interval == 0;
            canvas.drawLine(0, y, labelled ? width / 2f : width / 4f, y, linePaint);
            if (labelled) {
                // ascent() is negative, so subtracting half of it drops the baseline and centres
                // the text roughly on the tick.
                canvas.drawText(String.valueOf(v), width / 2f + textOffset, y - textPaint.ascent() / 2, textPaint);
            }
        }
        canvas.drawLine(0, middle, width, middle, linePaint);
    }
}
