// Stand-in for RangeSeekBar (not served by any registry): a slider with one or two thumbs over a value range, dragged by touch, reporting to its listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public interface TouchListener {
        void onTouch(int action);
    }

    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0;
    private float maxValue = 100;
    private int steps;
    private boolean single;
    private float leftMoveMin = 0;
    private float leftMoveMax = 1;
    private OnRangeChangedListener listener;
    private TouchListener touchListener;
    private SeekBar dragging;
    private Object dispose;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightSeekBar.progress = maxValue;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    /** Whatever the caller keeps with this bar (a pending task). */
    public Object getDispose() {
        return dispose;
    }

    public void setDispose(Object dispose) {
        this.dispose = dispose;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    /**
     * Empty in this stub, so the pattern is ignored and no value text is ever drawn. In the
     * RangeSeekBar library, this call sets the DecimalFormat that formats the indicator text shown
     * over the thumbs.
     */
    public void setIndicatorTextDecimalFormat(String format) {
    }

    /** The left thumb may only move between these fractions of the range. */
    public void setRangeMoveLeft(float minFraction, float maxFraction) {
        leftMoveMin = minFraction;
        leftMoveMax = maxFraction;
        leftSeekBar.progress = limit(leftSeekBar, leftSeekBar.progress);
        invalidate();
    }

    /** Single-thumb use. */
    public void setProgress(float value) {
        single = true;
        leftSeekBar.progress = limit(leftSeekBar, value);
        changed(false);
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.progress = limit(leftSeekBar, Math.min(leftValue, rightValue));
        rightSeekBar.progress = limit(rightSeekBar, Math.max(leftValue, rightValue));
        changed(false);
    }

    float limit(SeekBar bar, float value) {
        float low = minValue, high = maxValue;
        if (bar == leftSeekBar) {
            low = minValue + (maxValue - minValue) * leftMoveMin;
            high = minValue + (maxValue - minValue) * leftMoveMax;
        }
        return Math.max(low, Math.min(high, value));
    }

    private void changed(boolean fromUser) {
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, single ? leftSeekBar.progress : rightSeekBar.progress, fromUser);
    }

    /** 0..1 along the bar for a touch point. */
    protected float fractionAt(MotionEvent event) {
        float usable = getWidth() - getHeight();
        return usable <= 0 ? 0 : (event.getX() - getHeight() / 2f) / usable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = minValue + (maxValue - minValue) * Math.max(0, Math.min(1, fractionAt(event)));
        if (steps > 0) {
            float step = (maxValue - minValue) / steps;
            value = minValue + Math.round((value - minValue) / step) * step;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = single || Math.abs(value - leftSeekBar.progress) <= Math.abs(value - rightSeekBar.progress)
                        ? leftSeekBar : rightSeekBar;
                if (touchListener != null) touchListener.onTouch(MotionEvent.ACTION_DOWN);
                if (listener != null) listener.onStartTrackingTouch(this, dragging == leftSeekBar);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                if (dragging == leftSeekBar) leftSeekBar.progress = limit(leftSeekBar, single ? value : Math.min(value, rightSeekBar.progress));
                else if (dragging == rightSeekBar) rightSeekBar.progress = limit(rightSeekBar, Math.max(value, leftSeekBar.progress));
                changed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) touchListener.onTouch(event.getActionMasked());
                if (listener != null && dragging != null) listener.onStopTrackingTouch(this, dragging == leftSeekBar);
                dragging = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** At wrap_content the bar takes 24dp across, room for its thumbs (drawn as thick as the bar). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thickness = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(thickness, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(canvas, getWidth(), getHeight());
    }

    /** Draws the bar along a length, with thumbs as thick as the bar's thickness. */
    protected void drawBar(Canvas canvas, int length, int thickness) {
        float radius = thickness / 2f;
        float start = radius, end = length - radius;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(start, radius, end, radius, paint);
        float left = start + (end - start) * fraction(leftSeekBar.progress);
        float right = single ? left : start + (end - start) * fraction(rightSeekBar.progress);
        paint.setColor(Color.WHITE);
        canvas.drawLine(single ? start : left, radius, right, radius, paint);
        drawThumb(canvas, leftSeekBar, left, radius);
        if (!single) drawThumb(canvas, rightSeekBar, right, radius);
    }

    private float fraction(float value) {
        return maxValue == minValue ? 0 : (value - minValue) / (maxValue - minValue);
    }

    private void drawThumb(Canvas canvas, SeekBar bar, float x, float radius) {
        if (bar.thumb != null) {
            bar.thumb.setBounds((int) (x - radius), 0, (int) (x + radius), (int) (2 * radius));
            bar.thumb.draw(canvas);
        } else {
            canvas.drawCircle(x, radius, radius * 0.8f, paint);
        }
    }
}
