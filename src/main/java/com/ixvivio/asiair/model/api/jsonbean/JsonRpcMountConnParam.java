/*
 * Typed response wrapper: adds a MountConnParam result field to JsonRpcBase, so the response body
 * maps onto MountConnParam.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcMountConnParam extends JsonRpcBase {
    private MountConnParam result;

    public MountConnParam getResult() {
        return result;
    }

    public void setResult(MountConnParam result) {
        this.result = result;
    }
}
