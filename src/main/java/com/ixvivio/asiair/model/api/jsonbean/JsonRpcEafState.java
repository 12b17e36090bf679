/*
 * Typed response wrapper: adds an EafState result field to JsonRpcBase, so the response body maps
 * onto EafState.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcEafState extends JsonRpcBase {
    private EafState result;

    public EafState getResult() {
        return result;
    }

    public void setResult(EafState result) {
        this.result = result;
    }
}
