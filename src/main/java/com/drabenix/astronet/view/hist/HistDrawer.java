/*
 * Draws a histogram of one or three channels onto a Canvas through an abstract draw hook that
 * subclasses supply. drawHist picks the scale maximum, either freshly computed or cached by the
 * last getMax call. It then colours the shared paint per channel and calls draw once for each
 * channel. A single array uses grayColor, three arrays use red, green and blue in that order, and
 * any other count draws nothing.
 */
package com.drabenix.astronet.view.hist;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class HistDrawer {
    protected Paint paint;
    protected int grayColor = Color.parseColor("#FFFFFF");
    protected int redColor = Color.parseColor("#FF0000");
    protected int greenColor = Color.parseColor("#00FF00");
    protected int blueColor = Color.parseColor("#0000FF");


    public HistDrawer() {
        this.paint = new Paint();
        // The default paint is a width-2 stroke. Subclasses receive this same Paint object, so a
        // style they set on it stays for later draws.
        this.paint.setStrokeWidth(2);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int gray, int red, int green, int blue) {
        this.grayColor = gray;
        this.redColor = red;
        this.greenColor = green;
        this.blueColor = blue;
    }

    /**
     * 自行设置paint
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Holds the maximum found by the most recent getMax call. drawHist reads it when getCacheMax
     * is true, and it stays 0 until getMax first runs.
     */
    private int tempMax = 0;

    public int getMax(int[][] hists) {
        int max = 0;
        if (hists != null) {
            // Seeds the maximum with the first bin, then scans every bin of every channel, so all
            // channels share one scale.
            max = hists[0][0];
            for (int k = 0; k < hists.length; k++) {
                for (int i = 0; i < hists[k].length; i++) {
                    if (max < hists[k][i]) {
                        max = hists[k][i];
                    }
                }
            }
        }
        tempMax = max;
        return max;
    }

    /**
     * @param histArray 所有需要绘制的数据
     */
    public void drawHist(boolean getCacheMax, int[][] histArray, Canvas canvas) {
        int max = 0;
        // With true, a redraw keeps the scale of the previous computation instead of rescaling to
        // the new data.
        if (getCacheMax) {
            max = tempMax;
        } else {
            max = getMax(histArray);
        }
        if (histArray.length == 1) {
            this.paint.setColor(grayColor);
            draw(histArray[0], max, canvas, paint);
        } else if (histArray.length == 3) {
            this.paint.setColor(redColor);
            draw(histArray[0], max, canvas, paint);
            this.paint.setColor(greenColor);
            draw(histArray[1], max, canvas, paint);
            this.paint.setColor(blueColor);
            draw(histArray[2], max, canvas, paint);
        }
    }

    protected abstract void draw(int[] array, int max, Canvas canvas, Paint paint);

}
