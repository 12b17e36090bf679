/*
 * Holds a histogram array and derives max, min, mean (adv) and standard deviation from its entries
 * each time setHist runs. The int-array constructor goes through setHist, while the no-argument
 * constructor leaves every statistic at 0 and the array null.
 */
package com.ixvivio.asiair.entity;

public class HistData {

    private int[] hist;
    private int max;
    private int min;
    private double adv;
    private double std;

    public HistData(int [] hist) {
        setHist(hist);
    }

    public HistData() {
    }

    public int[] getHist() {
        return hist;
    }

    public void setHist(int [] hist) {
        this.hist = hist;
        getStatistics(hist);
    }

    public void getStatistics(int [] hist) {
        // A null array keeps the earlier statistics, even though setHist has already stored null.
        if (hist==null) {
            return;
        }
        double sum = 0;
        double sum2 = 0;
        // Both start at 0, not at the first entry, so max is never below 0 and min never above 0.
        int max = 0;
        int min = 0;
        int length = hist.length;
        for (int val : hist) {
            sum += val;
            sum2 += (double) val * val;
            if (val > max)
                max = val;
            if (val < min)
                min = val;
        }
        this.max = max;
        this.min = min;
        adv = sum / length;
        // Population variance as mean of squares minus squared mean; e.g. {1, 3}: sum 4, sum2 10,
        // adv 2, std sqrt(5 - 4) = 1. An empty array divides by zero and gives NaN for both.
        std = Math.sqrt(sum2 / length - adv * adv);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public double getAdv() {
        return adv;
    }

    public double getStd() {
        return std;
    }
}
