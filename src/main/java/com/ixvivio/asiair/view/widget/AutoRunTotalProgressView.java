package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvivio.asiair.R;

/**
 * Thin horizontal progress bar for an exposure or an update. progress is a fraction, 0 to 1; the
 * filled part grows from the left.
 */
public class AutoRunTotalProgressView extends View {
    private float progress;
    private int totalColor, partColor;
    private Paint mPaint;

    public AutoRunTotalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = 0;
        totalColor = Color.parseColor("#4D4D4D");
        partColor = getResources().getColor(R.color.color_dcdcdc_white);
        mPaint = new Paint();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values outside 0..1 are clamped when drawn.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(totalColor);
        canvas.drawRect(0, 0, width, height, mPaint);
        mPaint.setColor(partColor);
        canvas.drawRect(0, 0, width * Math.max(0f, Math.min(1f, progress)), height, mPaint);
    }
}
