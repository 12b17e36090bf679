/*
 * Carries meridian timing values and a below-horizon flag. Each field has the same snake_case key
 * for both fastjson and Gson, so either library reads and writes identical JSON.
 */
package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class MeridDeltaModel {
    @JSONField (name = "target_merid_delta_min")
    @SerializedName ("target_merid_delta_min")
    private Number targetMeridDeltaMin;

    public Number getTargetMeridDeltaMin() {
        return targetMeridDeltaMin;
    }

    public void setTargetMeridDeltaMin(Number targetMeridDeltaMin) {
        this.targetMeridDeltaMin = targetMeridDeltaMin;
    }
    @JSONField (name = "merid_over_min")
    @SerializedName ("merid_over_min")
    private Number meridOverMin;

    public Number getMeridOverMin() {
        return meridOverMin;
    }

    public void setMeridOverMin(Number meridOverMin) {
        this.meridOverMin = meridOverMin;
    }
    @JSONField (name = "merid_before_min")
    @SerializedName ("merid_before_min")
    private Number meridBeforeMin;
    @JSONField (name = "is_below_horizon")
    @SerializedName ("is_below_horizon")
    private Boolean isBelowHorizon;

    public Number getMeridBeforeMin() {
        return meridBeforeMin;
    }

    public void setMeridBeforeMin(Number meridBeforeMin) {
        this.meridBeforeMin = meridBeforeMin;
    }

    public Boolean getBelowHorizon() {
        return isBelowHorizon;
    }

    public void setBelowHorizon(Boolean belowHorizon) {
        isBelowHorizon = belowHorizon;
    }
}
