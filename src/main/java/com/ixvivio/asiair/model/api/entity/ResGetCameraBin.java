package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Camera binning reply in which bin maps by its own name and maxBin comes from JSON key "max_bin"
 * through fastjson.
 */
public class ResGetCameraBin {
    private Integer bin;

    public Integer getBin() {
        return bin;
    }

    public void setBin(Integer bin) {
        this.bin = bin;
    }

    @JSONField(name = "max_bin")
    private Integer maxBin;

    public Integer getMaxBin() {
        return maxBin;
    }

    public void setMaxBin(Integer maxBin) {
        this.maxBin = maxBin;
    }
}
