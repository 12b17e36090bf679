/*
 * Holds one discovered device's details as plain fields that fastjson maps to and from JSON, with
 * guid, ip, ssid, a time stamp, a checked mark and a connect lock.
 */
package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class AirDevice {
    private String guid;
    private String ip;
    /**
     * Only this field is renamed: JSON key "is_pi4" fills pi4, and the Boolean stays null when the
     * key is absent.
     */
    @JSONField (name = "is_pi4")
    private Boolean pi4;
    private String ssid;
    private long timeStamp;
    /**
     * checked starts as false rather than null, so getChecked returns false until set;
     * connect_lock has no default and stays null.
     */
    private Boolean checked = false;
    private Boolean connect_lock;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Boolean getPi4() {
        return pi4;
    }

    public void setPi4(Boolean pi4) {
        this.pi4 = pi4;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
    public Boolean getConnect_lock() {
        return connect_lock;
    }

    public void setConnect_lock(Boolean connect_lock) {
        this.connect_lock = connect_lock;
    }
}
