/*
 * Typed response wrapper: adds a DsoStackConfig result field to JsonRpcBase, so the response body
 * maps onto DsoStackConfig.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcStackConfig extends JsonRpcBase {
    private DsoStackConfig result;

    public DsoStackConfig getResult() {
        return result;
    }

    public void setResult(DsoStackConfig result) {
        this.result = result;
    }
}
