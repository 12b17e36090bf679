/*
 * Typed response wrapper whose result is a list of CometRecord; the setter stores the caller's
 * list reference as given, and result stays null until set.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import com.ixvivio.asiair.model.api.entity.CometRecord;

import java.util.List;

public class JsonRpcCometData extends JsonRpcBase {
    private List<CometRecord> result;

    public List<CometRecord> getResult() {
        return result;
    }

    public void setResult(List<CometRecord> result) {
        this.result = result;
    }
}
