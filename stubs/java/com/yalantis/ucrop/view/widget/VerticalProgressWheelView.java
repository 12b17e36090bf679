// Stand-in for the vertical wheel missing from ucrop 2.2.0: a ruler of ticks dragged up and down, reporting the scroll to its listener.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalProgressWheelView extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollingListener scrollingListener;
    private float lastY;
    private float totalDistance;

    public VerticalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public ScrollingListener getScrollingListener() {
        return scrollingListener;
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (scrollingListener != null) scrollingListener.onScrollStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getY() - lastY;
                if (delta != 0) {
                    lastY = event.getY();
                    totalDistance += delta;
                    invalidate();
                    if (scrollingListener != null) scrollingListener.onScroll(-delta, totalDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) scrollingListener.onScrollEnd();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = 10 * getResources().getDisplayMetrics().density;
        float offset = totalDistance % spacing;
        for (float y = offset; y < getHeight(); y += spacing) {
            paint.setAlpha(Math.abs(y - getHeight() / 2f) < spacing / 2 ? 255 : 120);
            canvas.drawLine(getWidth() * 0.2f, y, getWidth() * 0.8f, y, paint);
        }
    }
}
