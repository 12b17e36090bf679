package com.ixvivio.asiair.model.api.jsonbean;

/**
 * Gain range of the guide camera and its current value.
 */
public class GuiderGain {
    private int min;
    private int max;
    private int value;

    public GuiderGain(int min, int max, int value) {
        this.min = min;
        this.max = max;
        this.value = value;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getValue() {
        return value;
    }
}
