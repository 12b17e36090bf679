package com.ixvivio.asiair.entity;

import java.util.List;

/**
 * Param of add_obj: the group (list) to add to, the object's name, its type code and its coordinates.
 */
public class AddObjectBean {
    private String list;
    private String object;
    private int type;
    private List<Double> coord;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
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
