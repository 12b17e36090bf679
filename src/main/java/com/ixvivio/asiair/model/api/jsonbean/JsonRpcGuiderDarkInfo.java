/*
 * Typed response wrapper whose result is a list of DarkInfo entries; the setter keeps the caller's
 * list reference.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

public class JsonRpcGuiderDarkInfo extends JsonRpcBase {
    private List<DarkInfo> result;

    public List<DarkInfo> getResult() {
        return result;
    }

    public void setResult(List<DarkInfo> result) {
        this.result = result;
    }
}
