/*
 * Typed response wrapper whose result is a list of AutoRunFile; the setter stores the caller's
 * list reference as given.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

public class JsonRpcFileList extends JsonRpcBase {
    private List<AutoRunFile> result;

    public List<AutoRunFile> getResult() {
        return result;
    }

    public void setResult(List<AutoRunFile> result) {
        this.result = result;
    }
}
