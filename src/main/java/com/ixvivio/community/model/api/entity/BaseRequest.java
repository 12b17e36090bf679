package com.ixvivio.community.model.api.entity;

/**
 * Request body envelope: the payload goes out as the "data" member.
 */
public class BaseRequest<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
