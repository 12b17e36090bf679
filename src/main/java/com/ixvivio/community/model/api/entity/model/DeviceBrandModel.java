package com.ixvivio.community.model.api.entity.model;

import java.util.List;

/**
 * One node of the device brand tree: a brand holds its series in children, and a series holds its
 * models in children. label is the shown name and value its id.
 */
public class DeviceBrandModel {

    private String label;

    private Integer value;

    private List<DeviceBrandModel> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public List<DeviceBrandModel> getChildren() {
        return children;
    }

    public void setChildren(List<DeviceBrandModel> children) {
        this.children = children;
    }
}
