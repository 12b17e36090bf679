/*
 * Adapts RequestCallBack to a simpler success/failure pair. RPC results go to onSuccess without
 * the command name, and errors go to onFail with ERROR_COMMON. Socket closure is by default only
 * logged and never reaches onFail.
 */
package com.ixvivio.asiair.socket.callback;

import com.ixvivio.asiair.util.LogUtil;

public abstract class RequestSimpleCallBack implements RequestCallBack {

    public final static int ERROR_NONE = 0x00;
    public final static int ERROR_TIMEOUT = 0x01;
    public final static int ERROR_COMMON = 0x02;

    @Override
    public void onRPC(String cmd, String result) {
        this.onSuccess(result);
    }

    @Override
    public void onError(String cmd, String error) {
        this.onFail(ERROR_COMMON, error);
    }

    @Override
    public void onClosed() {
        LogUtil.i("Socket", "socket ERROR_TIMEOUT");
    }

    public abstract void onSuccess(String result);

    public abstract void onFail(int errorCode, String error);
}
