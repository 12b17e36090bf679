package com.ixvivio.asiair.entity;

/**
 * One star of the guider's multi-star list: its position as a fraction of the image width and
 * height, and its quality.
 */
public class GuideMultiStarBean {
    private double x;
    private double y;
    private float quality;

    public GuideMultiStarBean(double x, double y, float quality) {
        this.x = x;
        this.y = y;
        this.quality = quality;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public float getQuality() {
        return quality;
    }
}
