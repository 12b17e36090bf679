package com.ixvivio.asiair.socket.callback

/**
 *
 * socket相关异常信息
 */
interface SocketExceptionCallBack {
    /**
     * Socket 掉线
     */
    fun onClosed()


}
