package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import android.widget.CheckBox
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The focus page's start, refused by the device while the camera is busy (a class of its own: one rig a class). */
@RunWith(RobolectricTestRunner::class)
class FocusStartRefusedTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun aStartTheDeviceRefusesLeavesTheStartButtonUsable() {
        val preview = rig.openAirActivity().previewFragment!!
        rig.runFor(10_000) { ASIService.isMainCameraOpened.lastPostValue == true }
        rig.openPage(preview, 1)
        val focusPage = preview.childFragmentManager.fragments.filterIsInstance<FocusInPreviewFragment>().single()
        val start = focusPage.requireView().findViewById<CheckBox>(R.id.start_check_box)

        // The camera is still busy with a long exposure, so the device refuses the start.
        rig.deviceCall("set_control_value", "[\"Exposure\", 60000000]")
        rig.deviceCall("start_exposure", "[\"light\"]")
        rig.touch(start, MotionEvent.ACTION_UP)
        rig.runFor(3_000) { start.isEnabled && !start.isChecked }
        assertTrue(start.isEnabled)
        assertFalse(start.isChecked)
    }
}
