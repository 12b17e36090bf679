/*
 * Draws a histogram as connected line segments scaled linearly, so that a count equal to max
 * reaches 90% of the canvas height.
 */
package com.ixvivio.asiair.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

public class LinearHistDrawer extends HistDrawer {

    @Override
    public void draw(int[] hist, int max, Canvas canvas, Paint paint) {
        int width  = canvas.getWidth();
        int height = canvas.getHeight();

        float gWidth  = (float) width / hist.length;
        float gHeight = 0.9f * height;
        float gY      = 0;

        float fy;
        float fy2;
        for (int i = 0; i < hist.length; i++) {
            if (hist[i] == 0)
                continue;
            // With height 100, max 1000 and a count of 500, fy is 500 * 90 / 1000 = 45.
            fy = hist[i] * gHeight / max;
            fy2 = (i) * gWidth;

            // Each segment runs from the previous non-zero bin's height to this bin's height; zero
            // bins are skipped and leave gY unchanged.
            canvas.drawLine(fy2 - gWidth, height - gY, fy2, height - fy, paint);

            gY = fy;
        }
    }
}
