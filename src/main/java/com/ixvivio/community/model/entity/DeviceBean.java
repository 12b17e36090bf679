/*
 * One device set of the picker list, flattened from its API record (id and attributes), with
 * whether it is the one chosen.
 */
package com.ixvivio.community.model.entity;

import com.ixvivio.community.model.api.entity.model.ResDeviceModel;

/**
 * Plain bean with no logic: each setter stores its argument as given and each getter returns it.
 */
public class DeviceBean {
    private String id;
    private String name;
    /**
     * Keeps the API's own nested InfoDTO type, so this class depends on ResDeviceModel.
     */
    private ResDeviceModel.InfoDTO info;
    /**
     * userId and sort are Integer, so they stay null until set, unlike selected.
     */
    private Integer userId;
    private Integer sort;
    /**
     * A primitive, so a new bean starts unselected (false); its getter is named getSelected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ResDeviceModel.InfoDTO getInfo() {
        return info;
    }

    public void setInfo(ResDeviceModel.InfoDTO info) {
        this.info = info;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
