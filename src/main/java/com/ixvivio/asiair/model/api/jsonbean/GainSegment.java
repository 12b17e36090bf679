/*
 * Holds three integer gain values, low, middle and high, with getters and setters and no checks on
 * their order or range.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class GainSegment {

    private int gainLow;
    private int gainHigh;
    private int gainMiddle;

    /**
     * The parameter order is low, middle, high, which differs from the field order: new
     * GainSegment(0, 120, 300) yields low 0, middle 120, high 300.
     */
    public GainSegment(int gainLow, int gainMiddle, int gainHigh) {
        this.gainLow = gainLow;
        this.gainHigh = gainHigh;
        this.gainMiddle = gainMiddle;
    }

    public int getGainLow() {
        return gainLow;
    }

    public void setGainLow(int gainLow) {
        this.gainLow = gainLow;
    }

    public int getGainHigh() {
        return gainHigh;
    }

    public void setGainHigh(int gainHigh) {
        this.gainHigh = gainHigh;
    }

    public int getGainMiddle() {
        return gainMiddle;
    }

    public void setGainMiddle(int gainMiddle) {
        this.gainMiddle = gainMiddle;
    }
}
