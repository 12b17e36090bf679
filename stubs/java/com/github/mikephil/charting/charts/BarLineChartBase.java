// Stand-in for MPAndroidChart (not served by any registry): a View that draws its axes, grid, limit lines, legend and data (lines, bars, bubbles, shapes) on a Canvas in onDraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private T data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private boolean autoScaleMinMax;
    private boolean scaleEnabled = true;
    private boolean touchEnabled = true;
    private int maxVisibleValueCount = 100;
    private float visibleXRangeMaximum = Float.NaN;
    private float viewX = Float.NaN;
    private final RectF extraOffsets = new RectF();
    private RectF viewPortOffsets;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void clearValues() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // Only schedules a redraw. The real chart also recalculates axis ranges and content
        // offsets here, while this stub recomputes them on every onDraw.
        postInvalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(float width) {
        // Used as a pixel width; MPAndroidChart converts the border width from dp to pixels.
        borderWidth = width;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        // Stored only: the y ranges here always span all entries, while the real chart rescales
        // the y axes to the entries in view.
        autoScaleMinMax = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Stored only: this stub handles no touch at all, so pinch zoom never happens, unlike
        // MPAndroidChart.
        scaleEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        // Stored only: there is no dragging or highlighting by touch here, unlike the real chart.
        touchEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        // Stored only: this stub draws no value labels. The real chart draws them while fewer
        // entries than this count are visible.
        maxVisibleValueCount = count;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void setVisibleXRange(float minRange, float maxRange) {
        // minRange is ignored; the real chart also uses it to limit how far the user can zoom in.
        visibleXRangeMaximum = maxRange;
    }

    /** Scrolls so that the visible x range starts at xValue. */
    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Added as raw pixels; MPAndroidChart takes these extra offsets in dp and converts them.
        extraOffsets.set(left, top, right, bottom);
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new RectF(left, top, right, bottom);
    }

    /** The data sets in the order their layers are drawn. */
    protected abstract List<? extends IDataSet<? extends Entry>> dataSetsInDrawOrder();

    protected float barWidth() {
        return data instanceof BarData ? ((BarData) data).getBarWidth() : 0.85f;
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : dataSetsInDrawOrder()) {
            float half = set instanceof BarDataSet ? barWidth() / 2 : 0;
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX() - half);
                max = Math.max(max, e.getX() + half);
            }
        }
        if (xAxis.isAxisMinCustom()) {
            min = xAxis.getAxisMinimum();
        }
        if (xAxis.isAxisMaxCustom()) {
            max = xAxis.getAxisMaximum();
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        if (!Float.isNaN(visibleXRangeMaximum) && max - min > visibleXRangeMaximum) {
            // Without a moveViewToX call, this stub shows the last window of data. The real chart
            // starts at the left end until moved.
            float start = Float.isNaN(viewX) ? max - visibleXRangeMaximum
                    : Math.max(min, Math.min(viewX, max - visibleXRangeMaximum));
            min = start;
            max = start + visibleXRangeMaximum;
        }
        if (max == min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    private float[] yRange(YAxis axis, YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : dataSetsInDrawOrder()) {
            if (set.getAxisDependency() != dependency) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        float pad = (max - min) * 0.1f;
        min -= pad;
        max += pad;
        if (axis.isAxisMinCustom()) {
            min = axis.getAxisMinimum();
        }
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    private RectF contentRect() {
        float density = getResources().getDisplayMetrics().density;
        if (viewPortOffsets != null) {
            return new RectF(viewPortOffsets.left, viewPortOffsets.top,
                    getWidth() - viewPortOffsets.right, getHeight() - viewPortOffsets.bottom);
        }
        // Fixed dp margins stand in for the real chart's offsets, which it measures from the axis
        // label widths and legend size.
        float left = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()
                ? Math.max(axisLeft.getMinWidth(), 36) * density : 6 * density;
        float right = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? 36 * density : 6 * density;
        float top = 8 * density;
        float bottom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? 20 * density : 6 * density;
        if (legend.isEnabled()) {
            bottom += 16 * density;
        }
        return new RectF(left + extraOffsets.left, top + extraOffsets.top,
                getWidth() - right - extraOffsets.right, getHeight() - bottom - extraOffsets.bottom);
    }

    private static float map(float v, float min, float max, float from, float to) {
        return from + (v - min) / (max - min) * (to - from);
    }

    private void stroke(int color, float width, DashPathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
    }

    private void text(int color, float sizeDp) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(color);
        paint.setTextSize(sizeDp * getResources().getDisplayMetrics().density);
    }

    private float[] ticks(AxisBase axis, float min, float max) {
        int count = Math.max(2, axis.getLabelCount());
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            // Ticks split min..max evenly and always include both ends. The real axis rounds the
            // interval to a readable step unless the label count is forced.
            values[i] = min + (max - min) * i / (count - 1);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || dataSetsInDrawOrder().isEmpty() && !(data instanceof ChartData)) {
            text(Color.rgb(247, 189, 51), 12);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        RectF r = contentRect();
        float[] xr = xRange();
        float[] yl = yRange(axisLeft, YAxis.AxisDependency.LEFT);
        float[] yrr = yRange(axisRight, YAxis.AxisDependency.RIGHT);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(r, paint);
        }
        if (drawBorders) {
            stroke(borderColor, borderWidth, null);
            canvas.drawRect(r, paint);
        }

        drawXAxis(canvas, r, xr);
        drawYAxis(canvas, r, axisLeft, yl, true);
        drawYAxis(canvas, r, axisRight, yrr, false);

        canvas.save();
        canvas.clipRect(r);
        for (IDataSet<? extends Entry> set : dataSetsInDrawOrder()) {
            float[] yr = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? yrr : yl;
            drawDataSet(canvas, r, set, xr, yr);
        }
        canvas.restore();

        drawLegend(canvas);
        if (description.isEnabled() && description.getText() != null) {
            text(description.getTextColor(), description.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), r.right, r.bottom - 4, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawXAxis(Canvas canvas, RectF r, float[] xr) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = top ? r.top : r.bottom;
        stroke(xAxis.getAxisLineColor(), 1f, xAxis.getAxisLineDashPathEffect());
        canvas.drawLine(r.left, lineY, r.right, lineY, paint);
        for (float v : ticks(xAxis, xr[0], xr[1])) {
            float x = map(v, xr[0], xr[1], r.left, r.right);
            if (xAxis.isDrawGridLinesEnabled()) {
                stroke(xAxis.getGridColor(), xAxis.getGridLineWidth(), xAxis.getGridDashPathEffect());
                canvas.drawLine(x, r.top, x, r.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                text(xAxis.getTextColor(), xAxis.getTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(v), x, top ? r.top - 4 : r.bottom + paint.getTextSize() + 2, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        for (LimitLine line : xAxis.getLimitLines()) {
            float x = map(line.getLimit(), xr[0], xr[1], r.left, r.right);
            stroke(line.getLineColor(), line.getLineWidth(), line.getDashPathEffect());
            canvas.drawLine(x, r.top, x, r.bottom, paint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                text(line.getTextColor(), line.getTextSize());
                canvas.drawText(line.getLabel(), x + 4, r.top + paint.getTextSize(), paint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, RectF r, YAxis axis, float[] yr, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? r.left : r.right;
        stroke(axis.getAxisLineColor(), 1f, axis.getAxisLineDashPathEffect());
        canvas.drawLine(lineX, r.top, lineX, r.bottom, paint);
        for (float v : ticks(axis, yr[0], yr[1])) {
            float y = map(v, yr[0], yr[1], r.bottom, r.top);
            if (axis.isDrawGridLinesEnabled()) {
                stroke(axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                text(axis.getTextColor(), axis.getTextSize());
                paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axis.getFormattedLabel(v), left ? r.left - 4 : r.right + 4,
                        y + paint.getTextSize() / 3, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yr[0] < 0 && yr[1] > 0) {
            float y = map(0, yr[0], yr[1], r.bottom, r.top);
            stroke(axis.getZeroLineColor(), axis.getZeroLineWidth(), null);
            canvas.drawLine(r.left, y, r.right, y, paint);
        }
        for (LimitLine line : axis.getLimitLines()) {
            float y = map(line.getLimit(), yr[0], yr[1], r.bottom, r.top);
            stroke(line.getLineColor(), line.getLineWidth(), line.getDashPathEffect());
            canvas.drawLine(r.left, y, r.right, y, paint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                text(line.getTextColor(), line.getTextSize());
                canvas.drawText(line.getLabel(), r.left + 4, y - 4, paint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, RectF r, IDataSet<? extends Entry> set, float[] xr, float[] yr) {
        List<? extends Entry> entries = set.getEntries();
        // Straight segments only, with no fill, cubic mode or value labels as the real line
        // renderer can draw.
        if (set instanceof LineDataSet) {
            LineDataSet line = (LineDataSet) set;
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = map(entries.get(i).getX(), xr[0], xr[1], r.left, r.right);
                float y = map(entries.get(i).getY(), yr[0], yr[1], r.bottom, r.top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            stroke(line.getColor(), line.getLineWidth() * getResources().getDisplayMetrics().density, null);
            canvas.drawPath(path, paint);
            if (line.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getCircleColor());
                float radius = line.getCircleRadius() * getResources().getDisplayMetrics().density;
                for (Entry e : entries) {
                    canvas.drawCircle(map(e.getX(), xr[0], xr[1], r.left, r.right),
                            map(e.getY(), yr[0], yr[1], r.bottom, r.top), radius, paint);
                }
            }
        } else if (set instanceof BarDataSet) {
            BarDataSet bars = (BarDataSet) set;
            float half = barWidth() / 2;
            float zero = map(Math.max(yr[0], Math.min(0, yr[1])), yr[0], yr[1], r.bottom, r.top);
            for (Entry e : entries) {
                RectF bar = new RectF(map(e.getX() - half, xr[0], xr[1], r.left, r.right),
                        map(e.getY(), yr[0], yr[1], r.bottom, r.top),
                        map(e.getX() + half, xr[0], xr[1], r.left, r.right), zero);
                bar.sort();
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(bars.getColor());
                canvas.drawRect(bar, paint);
                if (bars.getBarBorderWidth() > 0) {
                    stroke(bars.getBarBorderColor(), bars.getBarBorderWidth(), null);
                    canvas.drawRect(bar, paint);
                }
            }
        } else {
            // The scatter size is used as pixels and drawn as a circle; MPAndroidChart converts it
            // from dp and draws the set's shape. Bubbles are not sized by their entry's size here.
            float size = set instanceof ScatterDataSet ? ((ScatterDataSet) set).getScatterShapeSize() : 8f;
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(set.getColor());
            for (Entry e : entries) {
                float x = map(e.getX(), xr[0], xr[1], r.left, r.right);
                float y = map(e.getY(), yr[0], yr[1], r.bottom, r.top);
                Drawable icon = e instanceof BubbleEntry ? ((BubbleEntry) e).getIcon() : null;
                if (icon != null && set.isDrawIconsEnabled()) {
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                    icon.draw(canvas);
                } else {
                    canvas.drawCircle(x, y, size / 2, paint);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || legend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float x = 4 * density;
        float y = getHeight() - 6 * density;
        for (IDataSet<? extends Entry> set : dataSetsInDrawOrder()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - 8 * density, x + 8 * density, y, paint);
            text(legend.getTextColor(), legend.getTextSize());
            canvas.drawText(set.getLabel(), x + 12 * density, y, paint);
            x += 20 * density + paint.measureText(set.getLabel());
        }
    }
}
