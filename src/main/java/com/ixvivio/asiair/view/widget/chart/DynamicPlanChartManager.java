/*
 * Sets up an MPAndroidChart line chart that plots one smoothed series against time, and lets
 * callers feed it points, vertical marker lines and axis ranges. The constructor styles the chart
 * and axes, then attaches an empty LineData. The single LineDataSet is only added to that LineData
 * with the first point. X values are seconds counted from fromDate and are labelled as HH:mm clock
 * times. Every public method works on the same lineData, lineDataSet and limitLineList, so points
 * and marker lines accumulate across calls.
 */
package com.ixvivio.asiair.view.widget.chart;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ixvivio.asiair.entity.ChatLimitLineBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * create an instance of this to init the dynamic line chart
 */
public class DynamicPlanChartManager {

    private LineChart lineChart;
    private YAxis leftAxis, rightAxis ;  //左右Y轴
    private XAxis xAxis ;               //X轴
    /**
     * Marker lines gathered by addLimitSet; they accumulate, and each call re-attaches the whole
     * list to the x axis.
     */
    List<LimitLine> limitLineList = new ArrayList<LimitLine>() ;      //限制线

    private LineDataSet lineDataSet ;   //线数据集，一个LineDataSet就是一条线
    private LineData lineData ;         //最终的线数据

    /**
     * Base time for x values; the constructor replaces this default with its argument.
     */
    Date fromDate = new Date() ;

    final int borderColor = Color.parseColor("#888888"), heightColor = Color.parseColor("#FF5640"), amfColor = Color.parseColor("#259B24"), amfTextColor = Color.parseColor("#888888");


    /**
     * The axis fields are taken from the chart first because initLineChart and initLineDataSet
     * style the axes through these fields.
     */
    public DynamicPlanChartManager(LineChart mLineChart, Date fromDate) {
        this.fromDate = fromDate ;
        lineChart = mLineChart ;
        leftAxis = mLineChart.getAxisLeft() ;

        rightAxis = lineChart.getAxisRight() ;
        rightAxis.setEnabled(true);

        xAxis = lineChart.getXAxis() ;
        xAxis.setEnabled(true);

        limitLineList.clear();

        initLineChart() ;
        initLineDataSet();

    }

    /**
     * 初始化lineChart
     */
    private void initLineChart(){
        lineChart.setDrawGridBackground(false);             //背景
        lineChart.setDrawBorders(false);                    //在折线图上添加边框

        lineChart.setScaleEnabled(false);

        lineChart.setTouchEnabled(false) ;


        // set axis, description and legend style
        lineChart.setBorderColor(borderColor);
        lineChart.getDescription().setEnabled(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(9f);
        l.setTextColor(borderColor);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);


        final DashPathEffect effect = new DashPathEffect(new float[] { 12,12 } , 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);      //这里是把x轴放到底部
        xAxis.setGranularity(1);
        // Forced count gives exactly two labels, at the axis minimum and maximum; setXAxis later
        // replaces this with an unforced count.
        xAxis.setLabelCount(2, true);
        xAxis.setTextColor(borderColor);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setAxisLineDashedLine(effect);
        xAxis.setAxisLineColor(borderColor);
        xAxis.setDrawGridLines(true);
        xAxis.setGridDashedLine(effect);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Built on each call, with the default locale and time zone.
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                int miao = 1000;
                // Math.round gives an int and the product is int arithmetic, so x = 90.4 becomes
                // 90 * 1000 = 90000 ms after fromDate; the product stays in int range only up to
                // about 2,147,483 seconds.
                Date data_new = new Date(fromDate.getTime() + Math.round(value) * miao);	    //起始时间加上x值的秒数
                return df.format(data_new);  //x轴的标示
            }
        });        //设置X轴的值

        leftAxis.setAxisMinimum(0) ;

        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(30);

        leftAxis.setAxisLineColor(borderColor);
        leftAxis.setTextColor(borderColor);
        leftAxis.setGridColor(borderColor);
        leftAxis.setGridDashedLine(effect);
        // Only the exact values 0, 45 and 90 get text, and any other tick shows empty. With
        // setYAxis(90, 0, 3) the forced ticks fall on 0, 45 and 90, so all three are labelled.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 90f)
                    return "90";
                else    if (value == 45f)
                    return "45";
                else    if (value == 0f)
                    return "0";

                return "";
            }
        }) ;

        leftAxis.setZeroLineWidth(0.5f);
        leftAxis.setZeroLineColor(borderColor);
        leftAxis.setDrawZeroLine(true);


        // The right axis stays enabled but draws no labels, no grid and a transparent line, so
        // none of it is visible.
        rightAxis.setAxisMinimum(0) ;
        rightAxis.setGridColor(borderColor);
        rightAxis.setGridDashedLine(effect);
        rightAxis.setAxisLineColor(borderColor);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        rightAxis.setAxisLineColor(Color.TRANSPARENT);

    }

    private void initLineDataSet(){
        // Starts with no entries; addEntry and addEntrySet append to it through index 0 of
        // lineData.
        lineDataSet = new LineDataSet(null, "") ;
        lineDataSet.setLineWidth(0.5f);
        lineDataSet.setCircleRadius(1f);
        lineDataSet.setColor(heightColor);
        lineDataSet.setCircleColor(heightColor);
        lineDataSet.setHighLightColor(heightColor);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setValueTextSize(0);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER) ;
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCubicIntensity(0.2f);

        // lineData stays empty until the first addEntry or addEntrySet call adds lineDataSet to
        // it.
        lineData = new LineData() ;
        lineChart.setData(lineData);

        // limitLineList is empty here, so this only clears lines already on the axis.
        xAxis.removeAllLimitLines();
        for(LimitLine limitline :limitLineList){
            xAxis.addLimitLine(limitline);
        }

        //刷新
        lineChart.invalidate();

    }


    /**
     * 动态添加新的点
     * @param x 当前点的X坐标
     * @param number  当前点的Y坐标
     */
    public void addEntry(float x, Double number) {

        // The data set is attached only while lineData does not hold it, so it goes in once,
        // before the first point.
        if(!lineData.getDataSets().contains(lineDataSet)) lineData.addDataSet(lineDataSet);
        lineChart.setData(lineData);
        Entry entry = new Entry(x, number.floatValue());


        // Index 0 is lineDataSet, the only set ever added; entries are kept in call order.
        lineData.addEntry(entry, 0);
        lineData.notifyDataChanged();
        // Both notifications are needed so the data set's min/max and the chart's axis ranges are
        // recomputed before the next draw.
        lineChart.notifyDataSetChanged();
        // The target comes from the point count, not from x: with 20 points the view moves to x =
        // 15, and with fewer than five points the target is negative.
        lineChart.moveViewToX(lineData.getEntryCount() - 5);    //移到某个位置
    }

    /**
     * set a set of entrys
     *
     * @param dataSet
     */
    public void addEntrySet(List<Entry>dataSet) {

        if(!lineData.getDataSets().contains(lineDataSet)) lineData.addDataSet(lineDataSet);
        lineChart.setData(lineData);

        // Entries are appended in list order, and an empty list leaves the data unchanged; unlike
        // addEntry, the view is not moved.
        for(Entry entry : dataSet)
            lineData.addEntry(entry, 0);
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();

    }

    public void addLimitSet(List<ChatLimitLineBean>amfChatX){

        LimitLine llXAxis = null;
        for(ChatLimitLineBean ch:amfChatX){
            // Each bean becomes a vertical dashed line at x = its point, labelled with its text;
            // passing the same beans twice draws them twice, since the list is not cleared here.
            llXAxis = new LimitLine(ch.getPoint().floatValue(), ch.getLab());
            llXAxis.setLineWidth(0.3f);
            llXAxis.setLineColor(amfColor);
            llXAxis.enableDashedLine(10f,10f,0f);
            llXAxis.setTextSize( 10f);
            llXAxis.setTextColor(amfTextColor);
            limitLineList.add(llXAxis);
        }

        xAxis.removeAllLimitLines();
        for(LimitLine limitline :limitLineList){
            xAxis.addLimitLine(limitline);
        }

        //刷新
        lineChart.invalidate();
    }



    /**
     * 设置Y轴的值
     * @param max
     * @param min
     * @param labelCount 间隔数量
     */
    public void setYAxis(float max, float min, int labelCount) {
        // A reversed range is ignored; max equal to min is still applied.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // A forced count spaces labelCount labels evenly from min to max. For example, max 90, min
        // 0 and count 3 give 0, 45 and 90.
        leftAxis.setLabelCount(labelCount, true);
        leftAxis.setTextSize(9f);

    }


    public void setXAxis(float max, float min, int labelCount) {
        if (max < min) {
            return;
        }

        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        // An unforced count lets the library round label positions, replacing the two forced
        // labels set in initLineChart.
        xAxis.setLabelCount(labelCount, false);

        //刷新
        lineChart.invalidate();
    }


    public void setDescription(String str) {
        // A new Description replaces the one disabled in initLineChart.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

}
