/*
 * Two callbacks, one to go back and one to go forward.
 */
package com.ixvivio.community.view

interface NavAction {
    fun gotoBack()
    fun gotoNext()
}
