/*
 * Carries the station-mode reply as a mutable bean with no logic. Each field is set on its own and
 * read back unchanged, so a key the reply omits stays null.
 */
package com.ixvivio.asiair.model.api.entity;

/**
 * Reply of pi_station_state: whether the device is joined to a router (station mode), and that network.
 */
public class ResStationState {
    /**
     * server is a boxed Boolean, so null means the reply did not say, which is not the same as
     * false.
     */
    private Boolean server;
    private String ssid;
    private String ip;
    private String gateway;
    private String netmask;
    /**
     * freq and sigLev are boxed Integers, so an absent value is null, and unboxing either into an
     * int without a check throws.
     */
    private Integer freq;
    private Integer sigLev;

    public Boolean getServer() {
        return server;
    }

    public void setServer(Boolean server) {
        this.server = server;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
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
}
