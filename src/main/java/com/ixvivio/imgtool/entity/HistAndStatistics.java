/*
 * Mutable holder that pairs a two-dimensional int histogram array with four summary values (max,
 * min, adv, std). It is filled through the all-arguments constructor or the setters and read back
 * through the getters.
 */
package com.ixvivio.imgtool.entity;

public class HistAndStatistics {

    /**
     * The constructor and setHists both store the array by reference, so later writes to the
     * caller's array show through getHists.
     */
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
