package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import android.view.View
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J09: the preview page, AirActivity's default page, entered from the device part's splash with the
 * main camera and the mount open on the device stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewPageTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun j09TheShutterButtonExposesAndShowsTheDevicesFrame() {
        val activity = rig.openAirActivity()
        val preview = activity.previewFragment!!
        rig.runFor(5_000) { ASIService.isMainCameraOpened.lastPostValue == true }
        val shutter = preview.previewInPreviewFragment!!.requireView().findViewById<View>(R.id.start_check_box)
        assertTrue(shutter.isShown)
        // The shutter reacts to the finger's lift.
        rig.touch(shutter, MotionEvent.ACTION_UP)
        rig.runFor(20_000) { preview.imageIsReady() }
        assertTrue(preview.imageIsReady())
    }
}
