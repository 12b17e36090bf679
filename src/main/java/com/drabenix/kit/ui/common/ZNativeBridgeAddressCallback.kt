/*
 * Single-method callback that receives the ActivityResult of a launched activity.
 */
package com.drabenix.kit.ui.common

import androidx.activity.result.ActivityResult

interface ZNativeBridgeAddressCallback {
    fun onCallback(result: ActivityResult)
}
