/*
 * Typed response wrapper: adds a MountPorts result field to JsonRpcBase, so the response body maps
 * onto MountPorts.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcMountPorts extends JsonRpcBase {
    private MountPorts result;

    public MountPorts getResult() {
        return result;
    }

    public void setResult(MountPorts result) {
        this.result = result;
    }
}
