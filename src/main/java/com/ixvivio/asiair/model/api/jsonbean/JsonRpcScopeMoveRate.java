/*
 * Typed response wrapper: adds a ScopeMoveRate result field to JsonRpcBase, so the response body
 * maps onto ScopeMoveRate.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcScopeMoveRate extends JsonRpcBase{
    private ScopeMoveRate result;

    public ScopeMoveRate getResult() {
        return result;
    }

    public void setResult(ScopeMoveRate result) {
        this.result = result;
    }
}
