package com.ixvivio.asiair.entity;

import android.graphics.PointF;

/**
 * A marked object drawn on an image: its centre in image pixels, circle radius, name, type (star, galaxy …) and the image size it refers to.
 */
public class CircleMarked {
    private PointF point;
    private float radius;
    private String name;
    private String type;
    private int width;
    private int height;

    public PointF getPoint() {
        return point;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
