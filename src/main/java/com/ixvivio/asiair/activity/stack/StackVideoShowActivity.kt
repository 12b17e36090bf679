/*
 * Screen that only inflates the stack_video_show_activity layout on creation, on top of
 * BaseActivity's own setup.
 */
package com.ixvivio.asiair.activity.stack

import android.os.Bundle

import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.BaseActivity

class StackVideoShowActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stack_video_show_activity)
    }
}
