package com.ixvivio.asiair.model.api.entity;

/**
 * Voltage and current of one DC output, as read from the power box.
 */
public class DcAVInfo {
    private Double v;
    private Double a;

    public DcAVInfo(Double v, Double a) {
        this.v = v;
        this.a = a;
    }

    public Double getV() {
        return v;
    }

    public Double getA() {
        return a;
    }
}
