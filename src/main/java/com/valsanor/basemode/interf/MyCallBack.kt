/*
 * Callback base: callBack must receive a T; failed is optional and does nothing by default.
 */
package com.valsanor.basemode.interf

abstract class MyCallBack<T> {
    abstract fun callBack(call: T)
    open fun failed() {}
}
