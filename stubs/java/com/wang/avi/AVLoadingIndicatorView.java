// Stand-in for AVLoadingIndicatorView (not served by any registry): a pulsing row of dots, shown and hidden on request.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always draws three white dots: the library's indicatorName and indicatorColor attributes
        // are ignored here.
        paint.setColor(Color.WHITE);
    }

    public void show() {
        // Shows at once here, while the library posts show after a short delay.
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void smoothToShow() {
        setAlpha(0f);
        show();
        animate().alpha(1f).setDuration(200).start();
    }

    public void smoothToHide() {
        animate().alpha(0f).setDuration(200).withEndAction(() -> {
            hide();
            setAlpha(1f);
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        long phase = SystemClock.uptimeMillis() / 150;
        for (int i = 0; i < 3; i++) {
            paint.setAlpha(phase % 3 == i ? 255 : 110);
            canvas.drawCircle(getWidth() / 6f * (2 * i + 1), getHeight() / 2f, radius * 0.8f, paint);
        }
        if (getVisibility() == VISIBLE) postInvalidateDelayed(150);
    }
}
