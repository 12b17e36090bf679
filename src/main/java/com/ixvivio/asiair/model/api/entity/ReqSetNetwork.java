package com.ixvivio.asiair.model.api.entity;

/**
 * Param of the station-mode join request: the router's ssid and password, and how many seconds the device may try.
 */
public class ReqSetNetwork {
    private String ssid;
    private String psk;
    private int timeOut;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
