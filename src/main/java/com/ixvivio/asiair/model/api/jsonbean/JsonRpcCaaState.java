/*
 * Typed response wrapper: adds a CaaState result field to JsonRpcBase, so the response body maps
 * onto CaaState.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcCaaState extends JsonRpcBase {
    private CaaState result;

    public CaaState getResult() {
        return result;
    }

    public void setResult(CaaState result) {
        this.result = result;
    }
}
