/*
 * Extends DeviceBrandModel with a nullable selection flag that getSelected returns as null until
 * setSelected is called.
 */
package com.ixvivio.community.model.entity;

import com.ixvivio.community.model.api.entity.model.DeviceBrandModel;

public class DeviceBrandBean extends DeviceBrandModel {
    private Boolean isSelected;

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
