/*
 * Stores the wired-network reply as a plain mutable bean with no logic or validation. Each setter
 * stores its value and the matching getter returns it unchanged, so any key the reply leaves out
 * stays null.
 */
package com.ixvivio.asiair.model.api.entity;

/**
 * Reply of pi_eth0_state: the wired network of the device.
 */
public class ResEtheState {
    /**
     * These are boxed Booleans, so a missing key reads as null rather than false, and unboxing one
     * without a null check throws NullPointerException.
     */
    private Boolean cableConnected;
    private Boolean dhcp;
    private String ip;
    private String staticIp;
    private String gateway;
    private String netmask;

    public Boolean getCableConnected() {
        return cableConnected;
    }

    public void setCableConnected(Boolean cableConnected) {
        this.cableConnected = cableConnected;
    }

    public Boolean getDhcp() {
        return dhcp;
    }

    public void setDhcp(Boolean dhcp) {
        this.dhcp = dhcp;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getStaticIp() {
        return staticIp;
    }

    public void setStaticIp(String staticIp) {
        this.staticIp = staticIp;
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
}
