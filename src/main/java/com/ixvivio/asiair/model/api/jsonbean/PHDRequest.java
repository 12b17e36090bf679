package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * One request line: method and its positional params, id to pair the reply.
 */
public class PHDRequest {
    private String method;
    private List<Object> params;
    private int id;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<Object> getParams() {
        return params;
    }

    public void setParams(List<Object> params) {
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
