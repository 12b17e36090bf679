/*
 * Wraps every device reply in one generic envelope. The caller picks T for the payload, while code
 * and error tell whether result means anything.
 */
package com.ixvivio.asiair.model.api.entity.base;

/**
 * Reply envelope of the device: code 0 is success, result holds the payload of type T.
 */
public class BaseResponse<T> {
    private Integer id;
    private String method;
    /**
     * code is a boxed Integer, so compare it with equals or null-check it first; a missing code is
     * null, not 0.
     */
    private Integer code;
    private String error;
    private T result;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
