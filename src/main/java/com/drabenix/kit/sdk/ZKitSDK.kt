/*
 * Holds one registered intercept, null until setIntercept is first called.
 */
package com.drabenix.kit.sdk

object ZKitSDK {
    internal var intercept: ZKitIntercept? = null

    fun setIntercept(intercept: ZKitIntercept) {
        this.intercept = intercept
    }
}
