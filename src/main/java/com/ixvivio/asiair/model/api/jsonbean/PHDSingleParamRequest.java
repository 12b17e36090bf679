package com.ixvivio.asiair.model.api.jsonbean;

/**
 * A request whose params is a single value (number, string, object or array) rather than a list.
 */
public class PHDSingleParamRequest {
    private String method;
    private Object params;
    private int id;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
