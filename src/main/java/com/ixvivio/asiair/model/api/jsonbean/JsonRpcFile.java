/*
 * Typed response wrapper: adds a single AutoRunFile result to JsonRpcBase; JsonRpcFileList is the
 * list form.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcFile extends JsonRpcBase {
    private AutoRunFile result;

    public AutoRunFile getResult() {
        return result;
    }

    public void setResult(AutoRunFile result) {
        this.result = result;
    }
}
