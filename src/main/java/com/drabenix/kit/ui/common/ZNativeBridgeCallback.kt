/*
 * Lets a caller get an Intent launcher bound to the given ActivityResult callback.
 */
package com.drabenix.kit.ui.common

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface ZNativeBridgeCallback {
    fun getAddressIntentLauncher(callback: ZNativeBridgeAddressCallback): ActivityResultLauncher<Intent>
}
