package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * JSON-RPC reply whose result member is a list of strings. It is null until set.
 */
public class JsonRpcStringList extends JsonRpcBase {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
