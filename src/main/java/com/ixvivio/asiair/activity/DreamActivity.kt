/*
 * Activity that shows the activity_dream layout in sensor-driven landscape, with a back button
 * that closes it.
 */
package com.ixvivio.asiair.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageButton
import com.ixvivio.asiair.R

class DreamActivity : BaseActivity() {

    /**
     * Lookup is lazy, so first use must come after setContentView.
     */
    private val backBtn by lazy {
        findViewById<ImageButton>(R.id.back_btn)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dream)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        backBtn.setOnClickListener {
            finish()
        }
    }
}
