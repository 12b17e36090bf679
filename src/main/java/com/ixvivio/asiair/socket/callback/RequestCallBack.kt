/*
 * Callback for one request: it receives the response or error text for a command, or notice of a
 * dropped connection.
 */
package com.ixvivio.asiair.socket.callback

import org.json.JSONException

interface RequestCallBack {
    /**
     * 请求回应
     */
    @Throws(JSONException::class)
    fun onRPC(cmd: String, json: String)

    /**
     * 请求的错误
     */
    fun onError(cmd: String, json: String)

    /**
     * 请求时掉线了
     */
    fun onClosed()


}
