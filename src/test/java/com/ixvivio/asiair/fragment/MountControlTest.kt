package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import android.view.View
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preview page's slew pad and go-to drive the device stand-in's mount. */
@RunWith(RobolectricTestRunner::class)
class MountControlTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun theSlewPadAndAGoToMoveTheMount() {
        val preview = rig.openAirActivity().previewFragment!!
        val south = preview.requireView().findViewById<View>(R.id.scope_move_south)
        rig.runFor(5_000) { south.isShown }
        assertTrue(south.isShown)
        val before = rig.mountRaDec()
        // Held down, the mount moves south until released.
        rig.touch(south, MotionEvent.ACTION_DOWN)
        rig.runFor(1_500)
        rig.touch(south, MotionEvent.ACTION_UP)
        rig.runFor(500)
        val stopped = rig.mountRaDec()
        assertTrue("dec ${before[1]} -> ${stopped[1]}", stopped[1] < before[1])
        rig.runFor(1_000)
        assertEquals(stopped[1], rig.mountRaDec()[1], 0.0)

        // A tap on tracking: the mount tracks.
        preview.requireView().findViewById<View>(R.id.ll_mcp_tracking).performClick()
        rig.runFor(3_000) { rig.guiderCall("scope_get_track_state").contains("\"result\":true") }
        assertTrue(rig.guiderCall("scope_get_track_state").contains("\"result\":true"))

        // A tap on the rate box opens the speed bar, which closes itself five seconds later.
        rig.runFor(5_000) { (ASIService.mountSpeedList.lastPostValue?.size ?: 0) > 1 }
        val speedBar = preview.requireView().findViewById<View>(R.id.speed_range)
        preview.requireView().findViewById<View>(R.id.ll_mcp_speed).performClick()
        assertTrue(speedBar.isShown)
        rig.runFor(8_000) { speedBar.visibility == View.GONE }
        assertEquals(View.GONE, speedBar.visibility)

        // A go-to to RA 6h, Dec +80 (always above the horizon here), picked on the target wheels.
        rig.chooseTarget(preview, 6, true, 80)
        preview.requireView().findViewById<View>(R.id.btn_goto_target).performClick()
        rig.runFor(15_000) { rig.mountRaDec().let { Math.abs(it[0] - 6.0) < 1e-6 && Math.abs(it[1] - 80.0) < 1e-6 } }
        assertEquals(6.0, rig.mountRaDec()[0], 1e-6)
        assertEquals(80.0, rig.mountRaDec()[1], 1e-6)
    }
}
