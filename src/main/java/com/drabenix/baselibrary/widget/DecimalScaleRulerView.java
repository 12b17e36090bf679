/*
 * Draws integer ticks around the current value, which stays under a fixed centre line, and turns
 * horizontal drags into whole-unit steps. setParam sets the geometry in pixels, and initViewParam
 * sets the range, the tick grouping and the starting value. onDraw derives every tick position
 * from value and lineSpace.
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
 * A horizontal ruler from min to max, one tick per unit and a long labelled tick every factor
 * units; dragging it moves the value under the centre line and reports it to the listener.
 */
public class DecimalScaleRulerView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxLineHeight;
    private int midLineHeight;
    private int minLineHeight;
    /**
     * Pixels between neighbouring unit ticks; kept at least 1 because drags and drawing divide by
     * it.
     */
    private int lineSpace;
    private int lineWidth;
    private int textMargin;
    private float value;
    private float min;
    private float max = 100;
    private int factor = 10;
    private float lastX;
    private OnValueChangeListener listener;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults in dp: long tick 18, middle and short ticks 10, spacing 10, and line width and
        // label margin 1.
        setParam((int) (18 * density), (int) (10 * density), (int) (10 * density), (int) (10 * density), (int) density, (int) density);
        linePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public void setParam(int maxLineHeight, int midLineHeight, int minLineHeight, int lineSpace, int lineWidth, int textMargin) {
        this.maxLineHeight = maxLineHeight;
        this.midLineHeight = midLineHeight;
        this.minLineHeight = minLineHeight;
        this.lineSpace = Math.max(1, lineSpace);
        this.lineWidth = lineWidth;
        this.textMargin = textMargin;
        linePaint.setStrokeWidth(Math.max(1, lineWidth));
        invalidate();
    }

    public void initViewParam(float defaultValue, float min, float max, int factor) {
        this.min = min;
        this.max = max;
        // factor stays at least 1 because onDraw takes v % factor. min and max are assigned first,
        // so the default value is clamped to the new range.
        this.factor = Math.max(1, factor);
        this.value = clamp(defaultValue);
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public float getValue() {
        return value;
    }

    /**
     * Unlike a drag, this does not call the listener.
     */
    public void setValue(float value) {
        this.value = clamp(value);
        invalidate();
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps scrolling parents from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left gives positive units and a larger value. With lineSpace 10, moving
                // from x 100 to 75 gives 2.5 units, so value 40 becomes round(42.5) = 43 and lastX
                // becomes 75. Moves under one unit keep the old lastX and add up.
                float units = (lastX - event.getX()) / lineSpace;
                if (Math.abs(units) >= 1) {
                    lastX = event.getX();
                    float next = clamp(Math.round(value + units));
                    if (next != value) {
                        value = next;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(value);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        // Only ticks within half the view width of value and inside min..max are drawn: width 400,
        // lineSpace 10 and value 50 give ticks 30 to 70.
        int first = (int) Math.ceil(Math.max(min, value - centre / lineSpace));
        int last = (int) Math.floor(Math.min(max, value + centre / lineSpace));
        for (int v = first; v <= last; v++) {
            float x = centre + (v - value) * lineSpace;
            // For positive v with factor 10, multiples of 10 get the long tick, values ending in 5
            // the middle tick, and all others the short one.
            int height = v % factor == 0 ? maxLineHeight : (v % factor == factor / 2 ? midLineHeight : minLineHeight);
            canvas.drawLine(x, 0, x, height, linePaint);
            if (v % factor == 0) {
                // ascent is negative, so subtracting it places the top of the label textMargin
                // below the long tick.
                canvas.drawText(String.valueOf(v), x, maxLineHeight + textMargin - textPaint.ascent(), textPaint);
            }
        }
        // The centre marker extends four line widths below the long ticks.
        canvas.drawLine(centre, 0, centre, maxLineHeight + lineWidth * 4, linePaint);
    }
}
