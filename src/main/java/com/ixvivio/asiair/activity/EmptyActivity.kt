package com.ixvivio.asiair.activity

import android.app.Activity
import android.os.Bundle

/**
 * Target of the service's foreground notification. It shows nothing and closes at once, so a tap
 * on the notification brings the app's task back to the front as it was.
 */
class EmptyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
