package com.ixvivio.asiair.model.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * Integer twin of ReqSetOutput, using the same port0 to port3 keys but numeric values instead of
 * on/off flags.
 */
public class ReqSetOutputByInt {
    /**
     * A port left null is dropped from the JSON under both libraries' default settings, so a
     * request can change one port and leave the others out.
     */
    @JSONField(name = "port0")
    @SerializedName("port0")
    private Integer intPort0;

    public Integer getIntPort0() {
        return intPort0;
    }

    public void setIntPort0(Integer intPort0) {
        this.intPort0 = intPort0;
    }

    @JSONField(name = "port1")
    @SerializedName("port1")
    private Integer intPort1;

    public Integer getIntPort1() {
        return intPort1;
    }

    public void setIntPort1(Integer intPort1) {
        this.intPort1 = intPort1;
    }

    @JSONField(name = "port2")
    @SerializedName("port2")
    private Integer intPort2;

    public Integer getIntPort2() {
        return intPort2;
    }

    public void setIntPort2(Integer intPort2) {
        this.intPort2 = intPort2;
    }

    @JSONField(name = "port3")
    @SerializedName("port3")
    private Integer intPort3;

    public Integer getIntPort3() {
        return intPort3;
    }

    public void setIntPort3(Integer intPort3) {
        this.intPort3 = intPort3;
    }
}
