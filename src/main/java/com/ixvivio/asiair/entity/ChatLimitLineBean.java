/*
 * Pairs a Float position with a text label, both mutable; point is a boxed Float, so it may be
 * null and unboxing a null value throws NullPointerException.
 */
package com.ixvivio.asiair.entity;

public class ChatLimitLineBean {
    private Float point;
    private String lab;

    public ChatLimitLineBean(Float point, String lab) {
        this.point = point;
        this.lab = lab;
    }

    public Float getPoint() {
        return point;
    }

    public void setPoint(Float point) {
        this.point = point;
    }

    public String getLab() {
        return lab;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }
}
