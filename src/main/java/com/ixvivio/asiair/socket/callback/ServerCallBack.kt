package com.ixvivio.asiair.socket.callback

import org.json.JSONException

/**
 * Connection-wide callback; onEvent carries pushed messages with no cmd, unlike the replies to
 * onRPC and onError.
 */
interface ServerCallBack {
    /**
     * 连接成功
     */
    fun onConnection() {}

    /**
     * 请求回应调用
     *
     * @param cmd
     * @param json
     */
    @Throws(JSONException::class)
    fun onRPC(cmd: String, json: String) {}

    /**
     * 推送消息调用
     *
     * @param json
     */
    @Throws(JSONException::class)
    fun onEvent(json: String) {}

    /**
     * 请求后的错误
     *
     * @param json
     */
    @Throws(JSONException::class)
    fun onError(cmd: String, json: String) {}
}
