/*
 * Carries one Boolean under JSON key "merid_recalibrate" for both fastjson and Gson; it stays null
 * when that key is absent.
 */
package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class MeridSettingModel {
    @JSONField(name = "merid_recalibrate")
    @SerializedName("merid_recalibrate")
    private Boolean meridRecalibrate;

    public Boolean getMeridRecalibrate() {
        return meridRecalibrate;
    }

    public void setMeridRecalibrate(Boolean meridRecalibrate) {
        this.meridRecalibrate = meridRecalibrate;
    }
}
