/*
 * Mutable holder for three times, rise, set and transit, each a double read and written through
 * its own getter and setter and 0.0 until set.
 */
package com.ixvivio.asiair.entity;

public class RiseAndSetTime {

    private double riseTime;
    private double setTime;
    private double transitTime;

    public double getRiseTime() {
        return riseTime;
    }

    public void setRiseTime(double riseTime) {
        this.riseTime = riseTime;
    }

    public double getTransitTime() {
        return transitTime;
    }

    public void setTransitTime(double transitTime) {
        this.transitTime = transitTime;
    }

    public double getSetTime() {
        return setTime;
    }

    public void setSetTime(double setTime) {
        this.setTime = setTime;
    }
}
