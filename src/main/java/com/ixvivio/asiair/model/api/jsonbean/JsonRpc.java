package com.ixvivio.asiair.model.api.jsonbean;

/**
 * A reply line read before its type is known: id pairs it with its request, then result or error.
 */
public class JsonRpc {
    private Integer id;
    private Object result;
    private String error;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
