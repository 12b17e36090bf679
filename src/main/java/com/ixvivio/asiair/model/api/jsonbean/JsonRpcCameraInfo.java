/*
 * Typed response wrapper: adds a CameraInfo result field to JsonRpcBase, so the response body maps
 * onto CameraInfo.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcCameraInfo extends JsonRpcBase {
    private CameraInfo result;

    public CameraInfo getResult() {
        return result;
    }

    public void setResult(CameraInfo result) {
        this.result = result;
    }
}
