package com.ixvivio.asiair.entity;

import java.util.List;

/**
 * An object of a group as the device lists it: name, type code and coordinates (RA and Dec).
 */
public class GetObjectBean {
    private String name;
    private int type;
    private List<Double> coord;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Double> getCoord() {
        return coord;
    }

    public void setCoord(List<Double> coord) {
        this.coord = coord;
    }
}
