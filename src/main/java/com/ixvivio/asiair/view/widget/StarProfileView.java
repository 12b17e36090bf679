/*
 * Draws a star's intensity profile as a polyline scaled to the view's height. setData copies the
 * samples, stores the peak value and HFD, and requests a redraw. onDraw reads them under the same
 * lock, so a draw never sees a half-updated set.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.ixvivio.asiair.R;

import java.util.ArrayList;
import java.util.List;

public class StarProfileView extends AppCompatImageView {
    private List<Integer> data = new ArrayList<>();
    private float maxVal = -1;

    private float hfd = -1;

    private int redColor = Color.parseColor("#FF0000");

    private Context context;

    public StarProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        redColor = ContextCompat.getColor(context, R.color.color_dec);
    }


    /**
     * The HFD arrives in hundredths and is stored divided by 100, so 250 becomes 2.5.
     * postInvalidate allows this to be called from any thread.
     */
    public void setData(List<Integer> data, int maxVal, int hfd) {
        synchronized (this) {
            this.data = new ArrayList<>(data);
            this.maxVal = maxVal;
            this.hfd = hfd / 100F;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this) {
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();
            // Points are spread over the middle 90% of the width; a width of 1000 with 11 samples
            // gives a step of 90, from x 50 to x 950.
            float step = (viewWidth * 0.9f) / (data.size() - 1);
            Paint paint = new Paint();
            paint.setColor(redColor);
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.STROKE);

            float xOffset = viewWidth * 0.05F;
            float yOffset = viewHeight;
            double hfdVal = 0;
            double middleVal = maxVal / 2D;
            for (int i = 0; i < data.size() - 1; i++) {
                float curVal = data.get(i);
                float nextVal = data.get(i + 1);

                // Remember where the profile first crosses half of the maximum
                if (((curVal <= middleVal) && (nextVal >= middleVal)) || ((curVal >= middleVal) && (nextVal <= middleVal))) {
                    // Linear interpolation using the segment's slope (delta) and its intercept at
                    // index 0 (curVal - delta*i). With curVal 40, nextVal 60 at i = 3 and a
                    // half-maximum of 50, the intercept is -20 and the crossing is at 70/20 = 3.5.
                    double delta = nextVal - curVal;
                    double deltaR = middleVal - (curVal - delta * i);
                    double hfdIdx = deltaR / delta;
                    if (hfdVal == 0) {
                        hfdVal = hfdIdx;
                    }
                }


                float startX = (xOffset + step * (i));
                // Example, height 200: a value equal to maxVal maps to y 0, and 0 maps to y
                // 200.
                float startY = 1.0F * (yOffset - (yOffset * curVal / maxVal));
                float stopX = (xOffset + step * (i + 1));
                float stopY = 1.0F * (yOffset - (yOffset * nextVal / maxVal));
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }
        }
    }


    /**
     * Wraps the text to viewWidth with a StaticLayout and draws it at the given offset. save and
     * restore keep the translation from affecting later drawing.
     */
    private void drawMyText(Canvas canvas, float size, String info, int viewWidth, float leftOffset, float topOffset) {
        try {
            String str = info;
            TextPaint textPaint = new TextPaint();
            textPaint.setStrokeWidth(0.1f);
            textPaint.setColor(redColor);
            textPaint.setTextSize(size);
            textPaint.setAntiAlias(true);
            StaticLayout layout = new StaticLayout(str, textPaint, (int) (viewWidth), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            canvas.save();
            canvas.translate(leftOffset, topOffset);
            layout.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
