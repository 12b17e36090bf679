/*
 * Draws histogram channels on one shared scale, leaving the plotting of a single channel to a
 * subclass's draw method. drawHist finds the peak count over all channels, or reuses the cached
 * peak when zoomed, and then draws each channel in its own colour.
 */
package com.ixvivio.asiair.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class HistDrawer {
    protected int grayColor = Color.parseColor("#FFFFFF");
    protected int redColor = Color.parseColor("#FF0000");
    protected int greenColor = Color.parseColor("#00FF00");
    protected int blueColor = Color.parseColor("#0000FF");
    protected Paint paint;
    /**
     * Peak from the most recent getMax call; it is 0 until one runs, and also after getMax gets
     * null.
     */
    private int tempMax;

    public HistDrawer() {
        tempMax = 0;
        paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int g, int r, int gr, int b) {
        grayColor = g;
        redColor = r;
        greenColor = gr;
        blueColor = b;
    }

    public void setPaint(Paint p) {
        paint = p;
    }

    public int getMax(int[][] hists) {
        int maxValue = 0;
        if (hists != null) {
            // Starts from the first entry, so a non-null array needs at least one row and a
            // non-empty first row.
            maxValue = hists[0][0];
            for (int i = 0; i < hists.length; i++) {
                for (int j = 0; j < hists[i].length; j++) {
                    if (maxValue < hists[i][j]) {
                        maxValue = hists[i][j];
                    }
                }
            }
        }
        tempMax = maxValue;
        return maxValue;
    }

    public void drawHist(boolean inZoom, int[][] hists, Canvas canvas) {
        // getMax runs before the null check, so a null array outside zoom also resets the cached
        // peak to 0.
        int max = inZoom ? tempMax : getMax(hists);
        if (hists == null) {
            return;
        }
        // Only one channel (gray) or three (red, green, blue in that order) are drawn; any other
        // count draws nothing.
        if (hists.length == 1) {
            paint.setColor(grayColor);
            draw(hists[0], max, canvas, paint);
        } else if (hists.length == 3) {
            paint.setColor(redColor);
            draw(hists[0], max, canvas, paint);
            paint.setColor(greenColor);
            draw(hists[1], max, canvas, paint);
            paint.setColor(blueColor);
            draw(hists[2], max, canvas, paint);
        }
    }

    protected abstract void draw(int[] hist, int max, Canvas canvas, Paint paint);
}
