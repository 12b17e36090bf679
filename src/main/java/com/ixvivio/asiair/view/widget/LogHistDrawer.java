/*
 * Draws a histogram as line segments on a logarithmic scale. Each count's natural log is divided
 * by the log of max, so a count equal to max reaches 90% of the canvas height.
 */
package com.ixvivio.asiair.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

public class LogHistDrawer extends HistDrawer {

    @Override
    public void draw(int[] hist, int max, Canvas canvas, Paint paint) {
        double norm = Math.log(max);
        int width  = canvas.getWidth();
        int height = canvas.getHeight();

        float gWidth  = (float) width / hist.length;
        float gHeight = 0.9f * height;
        float gY      = 0;

        double A;
        float fy;
        float fy2;
        for (int i = 0; i < hist.length; i++) {
            if (hist[i] == 0)
                continue;
            A = Math.log(hist[i]);
            if (A == Double.NEGATIVE_INFINITY)
                A = -norm;
            // With max 1000 and a count of 100, ln 100 / ln 1000 is 2/3, so fy is 0.6 of the
            // height. A count of 1 gives ln 1 = 0 and lies on the bottom edge.
            fy = (float) (A * gHeight / norm);
            fy2 = (i) * gWidth;

            canvas.drawLine(fy2 - gWidth, height - gY, fy2, height - fy, paint);

            gY = fy;
        }
    }
}
