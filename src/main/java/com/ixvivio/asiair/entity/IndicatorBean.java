/*
 * Holds two tag strings, a rate and two weights as one fixed record: the constructor sets all five
 * values, and the class has getters but no setters, so the values stay as built.
 */
package com.ixvivio.asiair.entity;

public class IndicatorBean {

    private String tag_min;
    private String tag_max;


    private int rate;

    private int weight_min;
    private int weight_max;

    public String getTag_min() {
        return tag_min;
    }

    public String getTag_max() {
        return tag_max;
    }

    public int getWeight_min() {
        return weight_min;
    }

    public int getWeight_max() {
        return weight_max;
    }

    public int getRate() {
        return rate;
    }

    public IndicatorBean(String tag_min, String tag_max, int rate, int weight_min, int weight_max) {
        this.tag_min = tag_min;
        this.tag_max = tag_max;
        this.rate = rate;
        this.weight_min = weight_min;
        this.weight_max = weight_max;
    }
}
