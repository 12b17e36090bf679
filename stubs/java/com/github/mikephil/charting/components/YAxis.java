// Stand-in for MPAndroidChart (not served by any registry): a vertical axis (left or right).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}

    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = 1f;
    private float minWidth;

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    /**
     * Stores the width as given, whereas the library converts it from dp to pixels.
     */
    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(float width) {
        minWidth = width;
    }
}
