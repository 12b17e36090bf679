/*
 * Describes one Wi-Fi network entry as a data object filled through fastjson. Only sigLev has a
 * name annotation, mapping the key sig_lev; every other field uses its own name as its key.
 */
package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class StationWifiInfo {
    private String flags;
    private String ssid;
    private Integer freq;
    /**
     * Carries only the fastjson annotation, so a Gson parse would look for the key sigLev instead.
     */
    @JSONField(name = "sig_lev")
    private Integer sigLev;
    /**
     * 提示状态，0 为初始状态
     */
    private Integer hintState = 0;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Integer getFreq() {
        return freq;
    }

    public void setFreq(Integer freq) {
        this.freq = freq;
    }

    public Integer getSigLev() {
        return sigLev;
    }

    public void setSigLev(Integer sigLev) {
        this.sigLev = sigLev;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public Integer getHintState() {
        return hintState;
    }

    public void setHintState(Integer hintState) {
        this.hintState = hintState;
    }
}
