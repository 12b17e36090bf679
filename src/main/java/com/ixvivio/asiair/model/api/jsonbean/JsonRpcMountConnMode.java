/*
 * Typed response wrapper: adds a MountConnMode result field to JsonRpcBase, so the response body
 * maps onto MountConnMode.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcMountConnMode extends JsonRpcBase {
    private MountConnMode result;

    public MountConnMode getResult() {
        return result;
    }

    public void setResult(MountConnMode result) {
        this.result = result;
    }
}
