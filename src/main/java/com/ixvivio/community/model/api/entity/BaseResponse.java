package com.ixvivio.community.model.api.entity;

/**
 * Reply envelope of the community API: the payload comes as the "data" member.
 */
public class BaseResponse<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
