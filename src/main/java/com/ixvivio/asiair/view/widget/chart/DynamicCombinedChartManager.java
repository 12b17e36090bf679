/*
 * Draws ra and dec values as two lines on a CombinedChart, each paired with a bar series of scaled
 * durations and a bubble series that shows an icon at flagged points. The constructor styles the
 * axes and then initDataSet builds one line set, one bar set and one bubble set per name. The
 * chart is wired to those sets only when drawPoints runs while the first line set is empty. Each
 * drawPoints call clears every set and refills it from the last visableRange points, so callers
 * pass the full history every time. setYAxis fixes the right axis at ±85 to hold bars scaled to at
 * most ±80.
 */
package com.ixvivio.asiair.view.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint;
import com.ixvivio.asiair.util.Utils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DynamicCombinedChartManager {
	private CombinedChart combinedChart;
	
	private CombinedData combinedData;
	private LineData lineData;		           // Line Chart
	private LineDataSet lineDataSet;
	private List<ILineDataSet> lineDataSets = new ArrayList<>();

	private BarData barData;				   // Bar Chart
	private BarDataSet barDataSet;
	private List<IBarDataSet> barDataSets = new ArrayList<>();

	private BubbleData bubbleData;			   // Bubble Chart
	private BubbleDataSet bubbleDataSet;
	private List<IBubbleDataSet> bubbleDataSets = new ArrayList<>();

	private SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss"); // 时间格式

	private YAxis leftAxis;						//Y Axis
	private YAxis rightAxis;					//Y Axis
	private XAxis xAxis;			            //X Axis
	private List<String> timeList = new ArrayList<>();//X Axis Value
	private List<Float> barValList = new ArrayList<>();
	private Context mContext;
	
	/**
	 * 构造
	 * @param mLineChart
	 * @param names 曲线名称（包含范围的曲线）
	 * @param colours 曲线颜色
	 */
	public DynamicCombinedChartManager(Context context, CombinedChart mLineChart, List<String> names, List<Integer> colours) {
		// names and colours are read by the same index, so colours must be at least as long as
		// names. drawPoints writes to sets 0 and 1, so at least two names are needed.
		mContext = context;
		combinedChart = mLineChart;

		// The dither icon is built once from the dither_mark string and reused for every flagged
		// point; drawPoints adds no icon when this is null.
		chartDither = new BitmapDrawable(Utils.fromText(context, context.getString(R.string.dither_mark)));
		leftAxis = combinedChart.getAxisLeft();
		leftAxis.setTextColor(Color.parseColor("#888888"));
		leftAxis.setTextSize(8f);
		leftAxis.setEnabled(true);
		leftAxis.setAxisLineColor(Color.TRANSPARENT);

		rightAxis = combinedChart.getAxisRight();
		rightAxis.setEnabled(true);
		// The right axis stays enabled because it scales the bars, but its labels and axis line
		// are transparent, so the bars show no visible scale.
		rightAxis.setTextColor(Color.TRANSPARENT);
		rightAxis.setAxisLineColor(Color.TRANSPARENT);

		xAxis = combinedChart.getXAxis();
		xAxis.setEnabled(false);

		combinedChart.setMaxVisibleValueCount(1000);

		// initChart must run before initDataSet. Its setBarVisibility call happens while lineData
		// is still null, so refreshView returns at once.
		initChart();

		// 初始化曲线（多条曲线）
		initDataSet(names, colours);
	}

	private void initChart() {
		// Bars start hidden: the draw order lists only lines and bubbles until
		// setBarVisibility(true) is called.
		setBarVisibility(false);

		combinedChart.setScaleEnabled(false);
		combinedChart.setTouchEnabled(false);

		combinedChart.setDrawGridBackground(false);   //是否显示表格颜色
		combinedChart.setExtraOffsets(0, 0, -10, 0);

		combinedChart.setDrawBorders(false);
		combinedChart.setBorderColor(Color.parseColor("#888888"));
		combinedChart.setBorderWidth(0.5f);

		// remove the description label on the lower left corner
		Description mDescription = combinedChart.getDescription();
        mDescription.setEnabled(false);

		//定义表格外边的标签（线） 
		Legend legend = combinedChart.getLegend();
		legend.setEnabled(false);
		legend.setForm(Legend.LegendForm.LINE);     //图例形状 圆形 直线 正方形
		legend.setTextSize(8f);
		//显示位置
		legend.setTextColor(Color.parseColor("#888888"));
		legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		legend.setDrawInside(true);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//标签位置显示在底部
		xAxis.setGranularity(1f); // 设置最小间隔，防止当放大时，出现重复标签。
		xAxis.setLabelCount(0);
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return "";
			}
		});

        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawGridLines(false);

		leftAxis.setAxisMinimum(0);
		leftAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				// Left-axis values use the default locale's number format plus a double-prime
				// suffix, e.g. 1.5 becomes 1.5″.
				return NumberFormat.getInstance().format(value) + "″";
			}
		});
		leftAxis.setMinWidth(20f);

		DashPathEffect effect = new DashPathEffect(new float[]{12f, 12f}, 0f);
		leftAxis.setGridColor(Color.parseColor("#888888"));
		leftAxis.setGridLineWidth(0.5f);
		leftAxis.setGridDashedLine(effect);
		leftAxis.setZeroLineWidth(0.5f);
		leftAxis.setZeroLineColor(Color.parseColor("#888888"));
		leftAxis.setDrawZeroLine(true);
	}

	/**
	 * 初始化数据集，添加一条或者多条线
	 * @param names
	 * @param colours
	 */
	private void initDataSet(List<String> names, List<Integer> colours) {
		// Each pass stores the three sets for one name at the same index in their lists.
		// lineDataSet ends up pointing at the last line set created, which refreshView uses for
		// its null check and scroll target.
		for (int i = 0; i < names.size(); i++) {
			lineDataSet = new LineDataSet(null, names.get(i));
			lineDataSet.setColor(colours.get(i));
			lineDataSet.setLineWidth(1.5f);         //线宽
			lineDataSet.setCircleRadius(1.5f);      //圆点大小
			lineDataSet.setColor(colours.get(i));   //折线颜色
			lineDataSet.setDrawCircleHole(false);   //是否要在圆点内再画个点
			lineDataSet.setDrawCircles(false);  //不绘制圆点
			lineDataSet.setCircleColor(colours.get(i));
			lineDataSet.setHighLightColor(colours.get(i));
			lineDataSet.setMode(LineDataSet.Mode.LINEAR); //折线样式：折线，圆滑曲线
			lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

			//折线是否显示数值
			lineDataSet.setValueTextSize(0);

			lineDataSets.add(lineDataSet);


			// Bars are outlines only: a transparent fill with a border in the trace colour,
			// measured on the right axis.
			barDataSet = new BarDataSet(new ArrayList<BarEntry>(), null);
			barDataSet.setColor(Color.TRANSPARENT);
			barDataSet.setBarBorderColor(colours.get(i));
			barDataSet.setBarBorderWidth(0.5f);
			barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

			barDataSets.add(barDataSet);


			bubbleDataSet = new BubbleDataSet(new ArrayList<BubbleEntry>(), "dither");
			bubbleDataSet.setColor(Color.TRANSPARENT);
			bubbleDataSet.setDrawValues(false);
			bubbleDataSet.setDrawIcons(true);

			bubbleDataSets.add(bubbleDataSet);
		}

		// These containers are empty and do not hold the sets built above. drawPoints replaces
		// them with containers built from the set lists.
		lineData = new LineData();
		barData = new BarData();
		bubbleData = new BubbleData();

		barData.setBarWidth(0.2f);

		combinedData = new CombinedData();
		combinedData.setData(lineData);
		combinedData.setData(barData);
		combinedData.setData(bubbleData);

		combinedChart.setData(combinedData);
		combinedChart.invalidate();
	}

	/**
	 * Clears by drawing a one-element list holding a default point. The sets therefore keep one
	 * entry at x 0, and the next drawPoints call does not rebuild the containers.
	 */
	public synchronized void clearData() {
		drawPoints(new ArrayList<GuiderGraphPoint>(){{
			add(new GuiderGraphPoint());
		}});
	}

	private void internalClearData() {
		for (ILineDataSet lineDataSet : this.lineDataSets) {
			lineDataSet.clear();
		}
		for (IBarDataSet barDataSet : this.barDataSets) {
			barDataSet.clear();
		}
		for (IBubbleDataSet bubbleDataSet : this.bubbleDataSets) {
			bubbleDataSet.clear();
		}
	}

	/**
	 * Duration range of the last draw. max and min both start at 0, so max is never negative and
	 * min never positive. maxPre and minPre are the factors that map max and min to 80.
	 */
	float max = 0;
	float maxPre = 0;
	float min = 0;
	float minPre = 0;

	/**
	 * 绘制导星曲线数据（只保留最后可见范围内的点）
	 * @param guiderGraphPoint 
	 */
	private BitmapDrawable chartDither;
	/**
	 * Every call clears all sets and refills them from the tail of the list. Line, bar and bubble
	 * sets 0 receive ra and sets 1 receive dec.
	 */
	public void drawPoints(ArrayList<GuiderGraphPoint> guiderGraphPoint){
		// The first line set is empty only before anything has been drawn, or after a call with an
		// empty list. Only then are the containers wired to the set lists and the visible range
		// applied. A later setVisibleNumber changes the trimming below but not this range until
		// such a rebuild happens.
		if (this.lineDataSets.get(0).getEntryCount() == 0) {
			combinedData = new CombinedData();
			lineData = new LineData(this.lineDataSets);
			combinedData.setData(lineData);

			barData = new BarData(this.barDataSets);
			barData.setBarWidth(0.2f);
			barData.setDrawValues(false);
			combinedData.setData(barData);

			bubbleData = new BubbleData(this.bubbleDataSets);
			combinedData.setData(bubbleData);

			combinedChart.setData(combinedData);
			combinedChart.setVisibleXRangeMaximum(visableRange);//设置最大的显示个数(数据折叠)
		}

		internalClearData();
		int start = 0;
		// Keeps the newest visableRange points. For example, 120 points with a range of 50 give
		// start 70, so indices 70 to 119 are drawn at x 0 to 49.
		if (guiderGraphPoint.size() > visableRange) {
			start = guiderGraphPoint.size() - visableRange;
		}
		List<GuiderGraphPoint> valList = guiderGraphPoint.subList(start, guiderGraphPoint.size());

		max = 0;
		maxPre = 0;
		min = 0;
		minPre = 0;
		// max changes only when a duration is strictly above the current max, which is at least 0,
		// so 80 / max never divides by zero. min works the same way below 0. Each stays 0 when no
		// duration has that sign.
		for (int i = 0; i < valList.size(); i++) {
			if (max < valList.get(i).getRaDuration()) {
				max = valList.get(i).getRaDuration();
				maxPre = 80.F / max;
			}
			if (max < valList.get(i).getDecDuration()) {
				max = valList.get(i).getDecDuration();
				maxPre = 80.F / max;
			}
			if (min > valList.get(i).getRaDuration()) {
				min = valList.get(i).getRaDuration();
				minPre = 80.F / min;
			}
			if (min > valList.get(i).getDecDuration()) {
				min = valList.get(i).getDecDuration();
				minPre = 80.F / min;
			}
		}

		for (int i = 0; i < valList.size(); i++) {
			GuiderGraphPoint point = valList.get(i);

			float raVal = point.getRa();
			float decVal = point.getDec();

			Entry raEntry = new Entry(i, raVal);
			lineData.addEntry(raEntry, 0); //折线图在（0，i）位置添加一个点

			Entry decEntry = new Entry(i, decVal);
			lineData.addEntry(decEntry, 1); //折线图在（1，i）位置添加一个点


			// Positive durations scale by maxPre, all others by minPre. Example: ra 200 and dec
			// -50 give maxPre 0.4, so the ra bar is 80. minPre is -1.6, which turns -50 into 80,
			// and the sign flip makes it -80.
			float raDuration = point.getRaDuration() * (point.getRaDuration() > 0 ? maxPre : minPre);
			if (point.getRaDuration() < 0) {
				raDuration =  0 - raDuration;
			}

			float decDuration = point.getDecDuration() * (point.getDecDuration() > 0 ? maxPre : minPre);
			if (point.getDecDuration() < 0) {
				decDuration =  0 - decDuration;
			}

			BarEntry raBarEntry = new BarEntry(i, raDuration);
			barData.addEntry(raBarEntry, 0);

			// The dec bar sits half a step right of the ra bar at the same index; with a bar width
			// of 0.2 the two do not overlap.
			BarEntry decBarEntry = new BarEntry(i + 0.5f, decDuration);
			barData.addEntry(decBarEntry, 1);

			if (point.getDither() && chartDither != null) {
				Log.d("DHY5", "getDither index = " + i);

				// A flagged point places the icon at the current left-axis maximum, at the top of
				// the chart, in both bubble sets.
				BubbleEntry bubbleEntry = new BubbleEntry(i, leftAxis.getAxisMaximum(), 0, chartDither);
				bubbleData.addEntry(bubbleEntry, 0);

				BubbleEntry bubbleEntry1 = new BubbleEntry(i, leftAxis.getAxisMaximum(), 0, chartDither);
				bubbleData.addEntry(bubbleEntry1, 1);
			} else {
				// An unflagged point gets a zero-size, icon-less entry at y -20, below the
				// left-axis minimum of 0 set in initChart. This keeps one bubble entry per index.
				BubbleEntry bubbleEntry = new BubbleEntry(i, -20, 0, null);
				bubbleData.addEntry(bubbleEntry, 0);

				BubbleEntry bubbleEntry1 = new BubbleEntry(i, -20, 0, null);
				bubbleData.addEntry(bubbleEntry1, 1);
			}
		}

		refreshView();
	}

	//CHART VIEW

	private int visableRange = 50;
	/**
	 * number sets how many trailing points drawPoints keeps, and fixes the x axis to 0 through
	 * number-1 to match their indices; e.g. 50 gives 0 to 49. Nothing is refreshed here.
	 */
	public void setVisibleNumber(int number) {
        this.visableRange = number;

		setXAxis(number - 1, 0, 0);
    }

	public void setBarVisibility(boolean visibility) {
		if (visibility) {
			// Listing BAR first draws bars behind the lines and bubbles. Leaving BAR out hides the
			// bars, though drawPoints still fills their entries.
			combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
					CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.BUBBLE
			});
			combinedChart.setData(combinedData);
		} else {
			combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
					CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.BUBBLE
			});
			combinedChart.setData(combinedData);
		}

		refreshView();
	}

    public float getXAxisMaximum() {
		return xAxis.getAxisMaximum();
	}

    public float getYAxisMaximum() {
		return leftAxis.getAxisMaximum();
	}

	/**
	 * 设置y轴值
	 *
	 * @param max 最大值
	 * @param min 最小值
	 * @param labelCount 分割个数
	 */
	public void setYAxis(float max, float min, int labelCount) {
		// Inverted bounds leave both axes unchanged.
		if (max < min)
			return;

		leftAxis.setAxisMaximum(max);
		leftAxis.setAxisMinimum(min);
		leftAxis.setLabelCount(labelCount, true);

        // The right axis ignores the arguments and stays at -85 to 85, so the bars drawPoints
        // scales to at most ±80 fit.
        rightAxis.setAxisMaximum(85f);
        rightAxis.setAxisMinimum(-85f);
        rightAxis.setLabelCount(labelCount, false);

		refreshView();
	}

	/**
	 * 设置X轴的值
	 * @param max
	 * @param min
	 * @param labelCount
	 */
	public void setXAxis(float max, float min, int labelCount) {
		if (max < min)
			return;

		// Only stores the bounds; the chart is not refreshed here.
		xAxis.setAxisMaximum(max);
		xAxis.setAxisMinimum(min);
		xAxis.setLabelCount(labelCount, false);
	}

	/** 
     * 刷新显示 
     */  
    private void refreshView() {
		// bubbleData is not checked, but initDataSet creates it together with barData.
		if (lineData == null || barData == null || combinedChart == null || lineDataSet == null) {
			return;
		}

        lineData.notifyDataChanged();
		barData.notifyDataChanged();
		bubbleData.notifyDataChanged();
        combinedChart.notifyDataSetChanged();
        // Scrolls to x equal to the entry count of the last line set created. With exactly two
        // names that set is dec, which holds one entry per drawn point.
        combinedChart.moveViewToX(lineDataSet.getEntryCount());
    }

    /** 
     * 设置高限制线
     * @param high 
     * @param name 
     */  
    public void setHightLimitLine(float high, String name, int color) {
        if (name == null) {
            name = "高限制线";
        }

        // Each call adds another limit line to the left axis; earlier ones are never removed.
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        leftAxis.addLimitLine(hightLimit);
        combinedChart.invalidate();
    }

    /** 
     * 设置低限制线
     * @param low 
     * @param name 
     */  
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // Takes an int level and sets no line or text colour, so the library defaults apply.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        combinedChart.invalidate();
    }

    /** 
     * Description标签
     * @param str 
     */  
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        // Replaces the description that initChart disabled with a new object holding the given
        // text.
        combinedChart.setDescription(description);
        combinedChart.invalidate();
    }
}
