/*
 * Adds one result field of type RTMPConfigBean to what JsonRpcBase provides; result stays null
 * until set.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class RTMPConfig extends JsonRpcBase {
    private RTMPConfigBean result;

    public RTMPConfigBean getResult() {
        return result;
    }

    public void setResult(RTMPConfigBean result) {
        this.result = result;
    }
}
