package com.ixvivio.asiair.model.api.entity;

/**
 * Param of pi_set_eth0: automatic address (DHCP) or the static address to use.
 */
public class ReqSetEth0 {
    private Boolean dhcp;
    private String ip;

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
}
