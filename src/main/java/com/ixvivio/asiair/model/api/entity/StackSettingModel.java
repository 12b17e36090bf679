/*
 * Carries two stacking settings as a JSON-mapped data object, with fastjson and Gson annotations
 * giving each camelCase field its snake_case key.
 */
package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class StackSettingModel {
    /**
     * Declared as Number so either an integer or a fractional value fits; callers choose the
     * conversion, such as intValue or doubleValue, and must check for null first.
     */
    @JSONField(name = "light_duration_min")
    @SerializedName("light_duration_min")
    private Number lightDurationMin;
    @JSONField(name = "save_discrete_frame")
    @SerializedName("save_discrete_frame")
    private Boolean saveDiscreteFrame;


    public Boolean getSaveDiscreteFrame() {
        return saveDiscreteFrame;
    }

    public void setSaveDiscreteFrame(Boolean saveDiscreteFrame) {
        this.saveDiscreteFrame = saveDiscreteFrame;
    }

    public Number getLightDurationMin() {
        return lightDurationMin;
    }

    public void setLightDurationMin(Number lightDurationMin) {
        this.lightDurationMin = lightDurationMin;
    }
}
