package com.ixvivio.asiair.entity;

/**
 * A thumbnail asked from the file server: the name of the image on the device.
 */
public class SingleThumJpg {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
