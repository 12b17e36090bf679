// Stand-in for MPAndroidChart (not served by any registry): a chart drawing line, bar, bubble and scatter layers in a set order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder {BAR, BUBBLE, LINE, CANDLE, SCATTER}

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }

    @Override
    protected float barWidth() {
        BarData bars = getData() == null ? null : getData().getBarData();
        return bars == null ? 0.85f : bars.getBarWidth();
    }

    @Override
    protected List<? extends IDataSet<? extends Entry>> dataSetsInDrawOrder() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        CombinedData data = getData();
        if (data == null) {
            return sets;
        }
        for (DrawOrder order : drawOrder) {
            ChartData<?> layer = null;
            switch (order) {
                case BAR:
                    layer = data.getBarData();
                    break;
                case BUBBLE:
                    layer = data.getBubbleData();
                    break;
                case LINE:
                    layer = data.getLineData();
                    break;
                case SCATTER:
                    layer = data.getScatterData();
                    break;
                // CANDLE adds no data sets in this stub, whereas the library's combined chart
                // draws a candle layer at that place in the order.
                default:
                    break;
            }
            if (layer != null) {
                sets.addAll(layer.getDataSets());
            }
        }
        return sets;
    }
}
