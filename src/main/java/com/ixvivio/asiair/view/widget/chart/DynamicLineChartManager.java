/*
 * Plots a single curve on a CombinedChart whose x values are seconds counted from fromDate,
 * labelled by hour of day, with an optional marker at (cX, cY) and dashed vertical lines from
 * addAmfSet. The constructor styles the axes and creates an empty line set. That set joins the
 * data on the first addEntrySet call, and later calls append to it. Each call rebuilds the
 * CombinedData, adding the marker only when cX lies strictly inside that batch's x range.
 */
package com.ixvivio.asiair.view.widget.chart;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ixvivio.asiair.entity.ChatLimitLineBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicLineChartManager {
	private CombinedChart lineChart;
	private LineData lineData;		           // Line Chart
	private LineDataSet lineDataSet;

	private YAxis leftAxis;
	private YAxis rightAxis;
	private XAxis xAxis;
	/**
	 * Collects every limit line built by addAmfSet; it is emptied only in the constructor.
	 */
	List<LimitLine> limitLineList = new ArrayList<>();
	Date fromDate = new Date();
	final int borderColor = Color.parseColor("#555555");
	final int heightColor = Color.parseColor("#FF5640");
	final int currentHeightColor = Color.parseColor("#5590FF");
	final int amfColor = Color.parseColor("#259B24");
	final int amfTextColor = Color.parseColor("#888888");

	/**
	 * Position of the single marker point, in the curve's x and left-axis y values.
	 */
	float cX = 0f, cY = 0f;
	public DynamicLineChartManager(CombinedChart mLineChart, float cX, float cY, Date fromDate) {

		this.fromDate = fromDate;
		this.lineChart = mLineChart;
		this.cX = cX;
		this.cY = cY;

		leftAxis = mLineChart.getAxisLeft();

		rightAxis = lineChart.getAxisRight();
		rightAxis.setEnabled(true);

		xAxis = lineChart.getXAxis();
		xAxis.setEnabled(true);


		limitLineList.clear();
		initLineChart();

		initLineDataSet();
	}


	private void initLineChart() {
		lineChart.setDrawGridBackground(false);             //是否显示表格颜色
		lineChart.setDrawBorders(false);                    //是否在折线图上添加边框
		lineChart.setScaleEnabled(false);
		lineChart.setTouchEnabled(false);
		lineChart.setBorderColor(borderColor);

		Description mDescription = lineChart.getDescription();
		mDescription.setEnabled(false);

		//定义表格外边的标签（线）
		Legend legend = lineChart.getLegend();
		legend.setEnabled(false);
		legend.setForm(Legend.LegendForm.LINE);
		legend.setTextSize(8f);
		legend.setTextColor(borderColor);
		legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		legend.setDrawInside(true);

		DashPathEffect dashPathEffect = new DashPathEffect(new float[]{8f, 8f}, 0f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1f);
		// Thirteen evenly spread labels are forced; the formatter below blanks every odd-hour
		// label.
		xAxis.setLabelCount(13, true);
		xAxis.setTextColor(borderColor);

		xAxis.setGridColor(Color.TRANSPARENT);
		xAxis.setAxisLineDashedLine(dashPathEffect);
		xAxis.setAxisLineColor(borderColor);
		xAxis.setDrawGridLines(true);
		xAxis.setGridDashedLine(dashPathEffect);
		// x 值为相对 fromDate 的秒数，只显示偶数小时
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float val) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
				// Example: val 3600.4 rounds to 3600, one hour past fromDate. If fromDate is 10:00
				// local time the hour is 11, which is odd and returned blank, while 7200 gives 12.
				String dataTime = dateFormat.format(new Date(fromDate.getTime() + Math.round(val) * 1000));
				try {
					Integer value = Integer.valueOf(dataTime);
					if (value % 2 == 1) {
						dataTime = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return dataTime;
			}
		});

		leftAxis.setAxisMinimum(0f);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setGranularity(30f);
		leftAxis.setAxisLineColor(borderColor);
		leftAxis.setTextColor(borderColor);
		leftAxis.setGridColor(borderColor);
		leftAxis.setGridDashedLine(dashPathEffect);
		leftAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float val) {
				String value = "";
				// Only values exactly 0, 45 or 90 get a label; every other tick is left blank.
				if (val == 90) {
					value = "90";
				} else if (val == 45) {
					value = "45";
				} else if (val == 0) {
					value = "0";
				}
				return value;
			}
		});
		leftAxis.setZeroLineWidth(0.5f);
		leftAxis.setZeroLineColor(borderColor);
		leftAxis.setDrawZeroLine(true);


		rightAxis.setAxisMinimum(0f);
		rightAxis.setGridColor(borderColor);
		rightAxis.setGridDashedLine(dashPathEffect);
		rightAxis.setAxisLineColor(borderColor);
		rightAxis.setDrawGridLines(false);
		rightAxis.setDrawLabels(false);
		rightAxis.setAxisLineColor(Color.TRANSPARENT);
	}

	/** 
     * 初始化折线数据集
     */  
    private void initLineDataSet() {
		// The set starts with no entries and is not yet part of lineData; addEntrySet adds it the
		// first time it runs.
		lineDataSet = new LineDataSet(null, "");
		lineDataSet.setLineWidth(0.5f);         //线宽
		lineDataSet.setCircleRadius(1f);      //圆点大小
		lineDataSet.setColor(heightColor);   //折线颜色
		lineDataSet.setCircleColor(heightColor);
		lineDataSet.setHighLightColor(heightColor);
		lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

		lineDataSet.setValueTextSize(0);
		lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); //折线样式：折线，圆滑曲线
		lineDataSet.setDrawCircles(false);  //不绘制圆点
		lineDataSet.setCubicIntensity(0.2f);

		lineData = new LineData();
		CombinedData combinedData = new CombinedData();
		combinedData.setData(lineData);
		lineChart.setData(combinedData);
		lineChart.invalidate();
	}

	public void addEntrySet(List<Entry> entries) {
		// The contains check attaches the set only once. Entries always go to set 0 and are never
		// removed, so repeated calls extend the same curve.
		if (!lineData.getDataSets().contains(lineDataSet)) {
			lineData.addDataSet(lineDataSet);
		}
		for (Entry entry : entries) {
			lineData.addEntry(entry, 0);
		}

		CombinedData combinedData = new CombinedData();
		combinedData.setData(lineData);
		// The marker test uses the first and last x of this batch, so entries are expected in
		// ascending x. With x from 0 to 86400, a cX of 3600 shows the marker, but 0 or 86400 does
		// not.
		if (entries != null && entries.size() > 0 && cX > entries.get(0).getX() && cX < entries.get(entries.size() - 1).getX()) {
			combinedData.setData(getCurrentTimeBubbleData());
		}
		lineChart.setData(combinedData);
		lineChart.invalidate();
	}

	private ScatterData getCurrentTimeBubbleData() {
		// Builds a one-point scatter layer: a size-12 circle at (cX, cY) in currentHeightColor,
		// with no value text.
		final ScatterData bubbleData = new ScatterData();
		ArrayList<Entry> bubbleEntries = new ArrayList<>();
		Entry bubbleEntry = new Entry(cX, cY);
		bubbleEntries.add(bubbleEntry);

		ScatterDataSet set = new ScatterDataSet(bubbleEntries, "Scatter DataSet");
		set.setColor(currentHeightColor);
		set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
		set.setScatterShapeSize(12f);
		set.setDrawValues(false);

		bubbleData.addDataSet(set);
		return bubbleData;
	}

	public void addAmfSet(List<ChatLimitLineBean> amfChatX) {
		// The axis is cleared, but limitLineList still holds the lines from earlier calls. The
		// axis is therefore refilled with every line created since construction plus the new ones,
		// and an empty amfChatX re-adds only the old lines.
		xAxis.removeAllLimitLines();
		for (ChatLimitLineBean point : amfChatX) {
			// Each bean's point is the line's x position, in the same seconds-from-fromDate units
			// as the curve. The label is empty.
			LimitLine mLimitLine = new LimitLine(point.getPoint().floatValue(), "");
			mLimitLine.setLineWidth(0.3f);
			mLimitLine.setLineColor(amfColor);
			mLimitLine.enableDashedLine(10f, 10f, 0f);
			mLimitLine.setTextSize(10f);
			mLimitLine.setTextColor(amfTextColor);
			limitLineList.add(mLimitLine);
		}
		for (LimitLine limitLine : limitLineList) {
			xAxis.addLimitLine(limitLine);
		}
		lineChart.invalidate();
	}

	/**
	 * 设置y轴值
	 *
	 * @param max        最大值
	 * @param min        最小值
	 * @param labelCount 分割个数
	 */
	public void setYAxis(float max, float min, int labelCount) {
		// Inverted bounds are ignored. This method does not invalidate the chart, so the change
		// appears on the next redraw.
		if (max < min)
			return;

		leftAxis.setAxisMaximum(max);
		leftAxis.setAxisMinimum(min);
		leftAxis.setLabelCount(labelCount, true);
	}
}
