/*
 * Immutable pair of height and azimuth doubles, set once in the constructor and only read
 * afterwards, with no range or unit checks.
 */
package com.ixvivio.asiair.entity;

public class AzimuthAndHeight {

    /**
     * 高度
     */
    private double height;
    /**
     * 方位角
     */
    private double azimuth;

    public AzimuthAndHeight(double height, double azimuth) {
        this.height = height;
        this.azimuth = azimuth;
    }

    public double getHeight() {
        return height;
    }

    public double getAzimuth() {
        return azimuth;
    }
}
