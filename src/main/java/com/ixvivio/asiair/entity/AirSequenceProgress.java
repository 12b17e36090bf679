/*
 * Holds a lapsed count and a total for a sequence as plain mutable ints; nothing checks their
 * range or keeps lapsed at or below total.
 */
package com.ixvivio.asiair.entity;

public class AirSequenceProgress {

    private int lapsed;
    private int total;

    public AirSequenceProgress(int lapsed, int total) {
        this.lapsed = lapsed;
        this.total = total;
    }

    public int getLapsed() {
        return lapsed;
    }

    public void setLapsed(int lapsed) {
        this.lapsed = lapsed;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
