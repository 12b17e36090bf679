/*
 * Reports an operation's result: doSuccess passes a string, doFailed an optional message.
 */
package com.ixvivio.asiair.callback

interface EventCallBack {
    fun doSuccess(string: String)

    fun doFailed(msg: String = "")
}
