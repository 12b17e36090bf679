/*
 * Declares the events a host must handle: init end, height, focus and state changes, image delete
 * or retry, and link editing.
 */
package com.drabenix.kit.ui.common

interface ThoughtBridgeCallback {
    fun initEnd()
    fun heightChanged(height: Int)
    fun focusChanged(focus: Boolean)
    fun stateChange(state: JSStateData)
    fun showDeleteImageConfirm(id: String)
    fun retryUploadImage(id: String)
    fun showLinkEditingDialog(data: JsLinkData)
}
