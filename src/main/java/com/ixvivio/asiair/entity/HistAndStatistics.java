/*
 * Holds a two-dimensional histogram array with its max, min, mean (adv) and standard deviation
 * exactly as passed in; unlike HistData it computes nothing, and the array reference is stored
 * without copying.
 */
package com.ixvivio.asiair.entity;

public class HistAndStatistics {
    private int[][] hists;
    private int max;
    private int min;
    private double adv;
    private double std;

    public int[][] getHists() {
        return hists;
    }

    public void setHists(int[][] hists) {
        this.hists = hists;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public double getAdv() {
        return adv;
    }

    public void setAdv(double adv) {
        this.adv = adv;
    }

    public double getStd() {
        return std;
    }

    public void setStd(double std) {
        this.std = std;
    }


    public HistAndStatistics(int[][] hists, int max, int min, double adv, double std) {
        this.hists = hists;
        this.max = max;
        this.min = min;
        this.adv = adv;
        this.std = std;
    }
}
