package com.ixvivio.asiair.fragment

import android.view.View
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.DevicePart.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guider fault that the device reports shows, on the guide page, the text its code names. */
@RunWith(RobolectricTestRunner::class)
class GuideErrorTest {

    private val fixture = PreviewRig()

    @After
    fun stop() = fixture.stop()

    @Test
    fun aGuiderFaultFromTheDeviceShowsTheTextItsCodeNames() {
        val (activity, guider) = fixture.openGuider()
        val expected = activity.getString(R.string.toast_guide_error_305)
        // The snack bar made on guider_empty_layout shows in the screen's content, once the page's view shows.
        val emptyLayout = guider.requireView().findViewById<View>(R.id.guider_empty_layout)
        fixture.runFor(5_000) { emptyLayout.isShown }
        assertTrue(emptyLayout.isShown)
        fixture.device.guideAlert(305, "star lost")
        val screen = activity.window.decorView
        fixture.runFor(5_000) { expected in texts(screen) }
        assertTrue(expected in texts(screen))
    }
}
