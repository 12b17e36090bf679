package com.ixvivio.asiair.entity;

/**
 * A group of objects in the catalog list: tag (built-in or the user's own), name, number of
 * objects and icon.
 */
public class ObjectGroupBean {
    private String tag;
    private String name;
    private int obj_number;
    private int icon;

    public ObjectGroupBean(String tag, String name, int obj_number, int icon) {
        this.tag = tag;
        this.name = name;
        this.obj_number = obj_number;
        this.icon = icon;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getObj_number() {
        return obj_number;
    }

    public void setObj_number(int obj_number) {
        this.obj_number = obj_number;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
