/*
 * Typed response wrapper: adds a GuiderSettings result field to JsonRpcBase, so the response body
 * maps onto GuiderSettings.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcGuiderSettings extends JsonRpcBase {
    private GuiderSettings result;

    public GuiderSettings getResult() {
        return result;
    }

    public void setResult(GuiderSettings result) {
        this.result = result;
    }
}
