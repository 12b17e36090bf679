/*
 * Keeps a rolling list of guide-graph points and, after each change, recomputes RA, Dec and
 * combined standard deviations over the newest step points. addPoint appends, trims the list to
 * 400 and calls calc under the object lock, while the list-taking constructor runs calc once on
 * the list it is given. The three deviations are cached fields, so the getters reflect the state
 * after the last calc. Points flagged as dither or settle are left out of both the mean and the
 * variance.
 */
package com.ixvivio.asiair.entity;

import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 导星曲线的ra/dec标准偏差统计
 */
public class GuiderRaDec {

    /**
     * ra轴的标准偏差
     */
    private float raStandardDeviation = 0;
    /**
     * dec轴的标准偏差
     */
    private float decStandardDeviation = 0;

    /**
     * ra+dec的总偏差
     */
    private float totalStandardDeviation = 0;

    /**
     * 导星镜赤道仪的轴坐标数据列表
     */
    private List<GuiderGraphPoint> graphPointList;


    public GuiderRaDec() {
        graphPointList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later addPoint calls also change that list.
     */
    public GuiderRaDec(List<GuiderGraphPoint> graphPointList, int step) {
        this.graphPointList = graphPointList;
        calc(step);
    }

    /**
     * 添加数据
     * @param graphPoint
     */
    public synchronized void addPoint(GuiderGraphPoint graphPoint, int step) {
        this.graphPointList.add(graphPoint);
        //删除头上的
        if (this.graphPointList.size() > 400) {
            // Removes only one point, the oldest, per add: once the list is at 400 it stays at the
            // newest 400, but a longer list given to the constructor shrinks by just one per add.
            this.graphPointList.remove(0);
        }
        calc(step);
    }

    public List<GuiderGraphPoint> getGraphPointList() {
        // Returns the live list, so changes made by the caller affect what the next calc sees.
        if(graphPointList == null){
            graphPointList = new ArrayList<>();
        }
        return graphPointList;
    }

    /**
     * 计算标准偏差
     * @param step
     */
    private void calc(int step) {
        //1-取最后几个点
        int fetchCount = step;
        // A step larger than the list is clamped, e.g. step 50 with 30 points uses all 30.
        if (fetchCount > this.graphPointList.size()) {
            fetchCount = this.graphPointList.size();
        }
        List<GuiderGraphPoint> graphPointListTemp = new ArrayList<>();
        graphPointListTemp.addAll(this.graphPointList.subList(this.graphPointList.size() - fetchCount,
                this.graphPointList.size()));

        //计算平均值
        float raAvgVal = 0;
        float decAvgVal = 0;
        int availablePointCount = 0;
        for (GuiderGraphPoint guiderGraphPoint : graphPointListTemp) {
            if (guiderGraphPoint.isDither() != 0 || guiderGraphPoint.isSettle() != 0) {
                continue;
            }
            raAvgVal = raAvgVal + guiderGraphPoint.getRa();
            decAvgVal = decAvgVal + guiderGraphPoint.getDec();
            availablePointCount++;
        }
        // With no usable points these divisions are 0/0 and give NaN, but the variance loop then
        // skips every point too and the branch below sets both deviations to 0.
        raAvgVal = raAvgVal / availablePointCount;
        decAvgVal = decAvgVal / availablePointCount;
        //方差
        float raSquareVal = 0;//方差x
        float decSquareVal = 0;//方差y
        for (GuiderGraphPoint guiderGraphPoint : graphPointListTemp) {
            if (guiderGraphPoint.isDither() != 0 || guiderGraphPoint.isSettle() != 0) {
                continue;
            }
            float raTemp = guiderGraphPoint.getRa();
            float decTemp = guiderGraphPoint.getDec();
            raSquareVal = (float) (raSquareVal + Math.pow(raTemp - raAvgVal, 2));
            decSquareVal = (float) (decSquareVal + Math.pow(decTemp - decAvgVal, 2));
        }
        //计算标准偏差
        if (availablePointCount == 0){
            //没有可用点（全部是Dither和Settle）
            raStandardDeviation = 0;
            decStandardDeviation = 0;
        }else{
            // Population deviation, divided by the usable count and not count minus one; e.g. RA
            // values 1 and 3 give mean 2, squared deviations 1 + 1, and sqrt(2 / 2) = 1.
            raStandardDeviation = (float)Math.sqrt(raSquareVal/availablePointCount);
            decStandardDeviation = (float)Math.sqrt(decSquareVal/availablePointCount);
        }
        // e.g. RA 0.3 and Dec 0.4 give a total of 0.5.
        totalStandardDeviation = (float)Math.sqrt(
                raStandardDeviation*raStandardDeviation + decStandardDeviation*decStandardDeviation
        );
    }

    public float getRaStandardDeviation() {
        return raStandardDeviation;
    }

    public float getDecStandardDeviation() {
        return decStandardDeviation;
    }

    public float getTotalStandardDeviation() {
        return totalStandardDeviation;
    }

    @Override
    public GuiderRaDec clone(){
        // The copy gets its own new list holding the same point objects, so later adds to either
        // list do not affect the other.
        GuiderRaDec guiderRaDec = new GuiderRaDec();
        guiderRaDec.raStandardDeviation = this.raStandardDeviation;
        guiderRaDec.decStandardDeviation = this.decStandardDeviation;
        guiderRaDec.totalStandardDeviation = this.totalStandardDeviation;
        guiderRaDec.graphPointList.addAll(this.graphPointList);
        return guiderRaDec;
    }

}
