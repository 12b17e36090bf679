/*
 * Plain holder for the access point's name and password. Both stay null until set, and nothing is
 * checked or formatted here.
 */
package com.ixvivio.asiair.model.api.entity;

/**
 * Reply of pi_get_ap: the device's own access point.
 */
public class ApInfo {
    private String ssid;
    private String passwd;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
