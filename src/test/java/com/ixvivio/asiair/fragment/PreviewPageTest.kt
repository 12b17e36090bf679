package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import android.view.View
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The preview page, AirActivity's default page, entered from the device part's splash with the
 * main camera and the mount open on the device stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewPageTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun theShutterButtonExposesAndShowsTheDevicesFrame() {
        // The mount points at M42 (RA in hours, Dec in degrees).
        val activity = rig.openAirActivity { rig.guiderCall("scope_sync", "[5.58814,-5.3911]") }
        val preview = activity.previewFragment!!
        rig.runFor(5_000) { ASIService.isMainCameraOpened.lastPostValue == true }
        val shutter = preview.previewInPreviewFragment!!.requireView().findViewById<View>(R.id.start_check_box)
        assertTrue(shutter.isShown)
        // The shutter reacts to the finger's lift.
        rig.touch(shutter, MotionEvent.ACTION_UP)
        rig.runFor(20_000) { preview.imageIsReady() }
        assertTrue(preview.imageIsReady())

        // Save: the device saves the frame and says so; the button comes back.
        val save = preview.previewInPreviewFragment!!.requireView().findViewById<View>(R.id.save_btn)
        save.performClick()
        rig.runFor(15_000) { save.visibility == View.VISIBLE && File(rig.deviceFiles, "Preview").list()?.size == 1 }
        assertEquals(View.VISIBLE, save.visibility)
        assertEquals(1, File(rig.deviceFiles, "Preview").list()!!.size)

        // Annotate: the device solves the frame and marks the catalogue's objects in its field.
        preview.requireView().findViewById<View>(R.id.star_marked_btn).performClick()
        val image = preview.requireView().findViewById<AirSubsamplingScaleImageView>(R.id.camera_img)
        rig.runFor(10_000) { image.isStarMarkedVisibility }
        assertTrue(image.isStarMarkedVisibility)

        // A state with find-star working and no annotate entry is taken without a crash.
        val state = JSONObject(rig.deviceCall("get_app_state"))
        state.getJSONObject("result").apply {
            remove("annotate")
            put("find_star", JSONObject("{\"is_working\":true,\"lapse_ms\":4000}"))
        }
        preview.parseMainRPC("get_app_state", state.toString())
        assertTrue(preview.isAdded)
    }
}
