package com.ixvivio.asiair.model.api.jsonbean;

/**
 * A subframe (region of interest) of the camera in pixels: its top-left corner and size.
 */
public class ROIBean {
    private int x;
    private int y;
    private int width;
    private int height;

    public ROIBean(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
