/*
 * Typed response wrapper: adds a CaaInfo result field to JsonRpcBase, so the response body maps
 * onto CaaInfo.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcCaaInfo extends JsonRpcBase {
    private CaaInfo result;

    public CaaInfo getResult() {
        return result;
    }

    public void setResult(CaaInfo result) {
        this.result = result;
    }
}
