/*
 * Three-stage callback: start, success carrying a T response, and an error with no payload.
 */
package com.ixvivio.community.model.api.configuration;

/**
 * 文件上传回调
 */
public interface FileUploadCallback<T> {

    void onStart();

    void onSuccess(T response);

    void onError();

}
