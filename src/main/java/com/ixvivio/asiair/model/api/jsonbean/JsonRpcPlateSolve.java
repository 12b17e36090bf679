/*
 * Typed response wrapper: adds a PlateSolveBean result field to JsonRpcBase, so the response body
 * maps onto PlateSolveBean.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcPlateSolve extends JsonRpcBase {
    private PlateSolveBean result;

    public PlateSolveBean getResult() {
        return result;
    }

    public void setResult(PlateSolveBean result) {
        this.result = result;
    }
}
