/*
 * Typed response wrapper: adds a ROIBean result field to JsonRpcBase, so the response body maps
 * onto ROIBean.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcROI extends JsonRpcBase {
    private ROIBean result;

    public ROIBean getResult() {
        return result;
    }

    public void setResult(ROIBean result) {
        this.result = result;
    }
}
