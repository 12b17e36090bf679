/*
 * Typed response wrapper: adds a ProfileBean result field to JsonRpcBase, so the response body
 * maps onto ProfileBean.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcProflie extends JsonRpcBase {
    private ProfileBean result;

    public ProfileBean getResult() {
        return result;
    }

    public void setResult(ProfileBean result) {
        this.result = result;
    }
}
