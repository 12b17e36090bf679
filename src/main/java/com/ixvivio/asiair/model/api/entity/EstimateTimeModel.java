package com.ixvivio.asiair.model.api.entity;

/**
 * An estimated duration split into hours, minutes and seconds. Any part may be missing.
 */
public class EstimateTimeModel {
    private Integer h;
    private Integer m;
    private Integer s;

    public Integer getH() {
        return h;
    }

    public void setH(Integer h) {
        this.h = h;
    }

    public Integer getM() {
        return m;
    }

    public void setM(Integer m) {
        this.m = m;
    }

    public Integer getS() {
        return s;
    }

    public void setS(Integer s) {
        this.s = s;
    }
}
