package com.ixvivio.community.view.subImgView;

import android.graphics.PointF;

/**
 * A marked object drawn on an image: its centre in image pixels, circle radius, name, and the
 * image size it refers to (null until the image's calibration is known).
 */
public class CircleMarked {
    private PointF point;
    private float radius;
    private String name;
    private Integer width;
    private Integer height;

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

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
