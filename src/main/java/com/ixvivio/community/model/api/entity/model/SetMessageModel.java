package com.ixvivio.community.model.api.entity.model;

/**
 * One user setting record: its type (e.g. notification), its name and its value (0 off).
 */
public class SetMessageModel {

    private String type;

    private String name;

    private int value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
