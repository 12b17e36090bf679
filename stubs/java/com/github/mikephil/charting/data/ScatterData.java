// Stand-in for MPAndroidChart (not served by any registry): scatter data sets.
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<ScatterDataSet> {
}
