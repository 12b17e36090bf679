// Stand-in for MPAndroidChart (not served by any registry): the line, bar, bubble and scatter layers of a combined chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds four layers: line, bar, bubble and scatter. MPAndroidChart also keeps a candle layer, and
 * its setData calls recompute the combined data sets and min/max, which these setters do not.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;
    private BubbleData bubbleData;
    private ScatterData scatterData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    public void setData(BubbleData data) {
        bubbleData = data;
    }

    public void setData(ScatterData data) {
        scatterData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public BubbleData getBubbleData() {
        return bubbleData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        for (ChartData data : new ChartData[]{lineData, barData, bubbleData, scatterData}) {
            if (data != null) {
                all.addAll(data.getDataSets());
            }
        }
        return all;
    }

    @Override
    public int getEntryCount() {
        int count = 0;
        for (IDataSet<? extends Entry> set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }
}
