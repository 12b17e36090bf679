/*
 * Callback for an update task reporting completion, failure with a code and message, and progress
 * as a count out of a total.
 */
package com.ixvivio.asiair.socket.callback;

public interface UpdateListener {
    void onSuccess();

    void onFail(int errorCode, String msg);

    void onProgress(int progress, int total);

}
