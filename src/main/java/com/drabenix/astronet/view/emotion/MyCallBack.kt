/*
 * Callback base: subclasses must handle a T result, and failure handling is optional.
 */
package com.drabenix.astronet.view.emotion

abstract class MyCallBack<T> {
    abstract fun callBack(call: T)
    open fun failed() {}
}
