/*
 * Request body that sets up to four ports to on or off, under keys port0 to port3 for both
 * fastjson and Gson.
 */
package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class ReqSetOutput {
    /**
     * With either library's default settings, a port left null is not written, so only the ports
     * that were set are sent.
     */
    @JSONField(name = "port0")
    @SerializedName("port0")
    private Boolean boolPort0;

    public Boolean getBoolPort0() {
        return boolPort0;
    }

    public void setBoolPort0(Boolean boolPort0) {
        this.boolPort0 = boolPort0;
    }

    @JSONField(name = "port1")
    @SerializedName("port1")
    private Boolean boolPort1;

    public Boolean getBoolPort1() {
        return boolPort1;
    }

    public void setBoolPort1(Boolean boolPort1) {
        this.boolPort1 = boolPort1;
    }

    @JSONField(name = "port2")
    @SerializedName("port2")
    private Boolean boolPort2;

    public Boolean getBoolPort2() {
        return boolPort2;
    }

    public void setBoolPort2(Boolean boolPort2) {
        this.boolPort2 = boolPort2;
    }

    @JSONField(name = "port3")
    @SerializedName("port3")
    private Boolean boolPort3;

    public Boolean getBoolPort3() {
        return boolPort3;
    }

    public void setBoolPort3(Boolean boolPort3) {
        this.boolPort3 = boolPort3;
    }
}
