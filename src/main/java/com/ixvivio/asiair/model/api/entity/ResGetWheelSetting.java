package com.ixvivio.asiair.model.api.entity;

import java.util.List;

/**
 * Reply of get_wheel_setting: slot names and the exposure time of each slot.
 */
public class ResGetWheelSetting {
    private List<String> names;
    private List<Float> expTime;

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public List<Float> getExpTime() {
        return expTime;
    }

    public void setExpTime(List<Float> expTime) {
        this.expTime = expTime;
    }
}
