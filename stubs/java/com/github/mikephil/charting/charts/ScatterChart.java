// Stand-in for MPAndroidChart (not served by any registry): a chart of scatter data sets, and the shapes they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.Collections;
import java.util.List;

public class ScatterChart extends BarLineChartBase<ScatterData> {
    public enum ScatterShape {SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN}

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<? extends IDataSet<? extends Entry>> dataSetsInDrawOrder() {
        return getData() == null ? Collections.emptyList() : getData().getDataSets();
    }
}
