package com.ixvivio.asiair.entity;

/**
 * A drawn point of the polar-alignment views, described by its radius in pixels.
 */
public class Point {
    private float radius;

    public Point(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
