/*
 * Typed response wrapper: adds a ControlValue result field to JsonRpcBase, so the response body
 * maps onto ControlValue.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcControlValue extends JsonRpcBase {
    private ControlValue result;

    public ControlValue getResult() {
        return result;
    }

    public void setResult(ControlValue result) {
        this.result = result;
    }
}
