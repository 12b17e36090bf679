package com.ixvivio.asiair.activity

import android.widget.ImageButton
import android.widget.ToggleButton
import com.ixvivio.asiair.R
import com.ixvivio.asiair.fragment.PreviewRig
import com.ixvivio.asiair.view.caa.CCPView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rotator panel of AirActivity: the move button turns the device's rotator to the angle picked on the dial. */
@RunWith(RobolectricTestRunner::class)
class RotatorPanelTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun theMoveButtonTurnsTheRotatorToThePickedAngle() {
        val activity = rig.openAirActivity {
            // The rotator was opened in an earlier session.
            rig.deviceCall("open_caa", "[0]")
        }

        activity.findViewById<ImageButton>(R.id.caa_setting_checkbox).performClick()
        val move = activity.findViewById<ToggleButton>(R.id.btn_caa_move)
        rig.runFor(5_000) { move.isShown }
        activity.findViewById<CCPView>(R.id.ccp_view).setThumbAngle(90f)
        assertTrue(move.isEnabled)

        move.performClick()
        // The move (90 degrees, under 2 s) is watched without idling the main looper, whose preview
        // work can outlast the whole move; the command itself leaves on the socket client's thread.
        val deadline = System.currentTimeMillis() + 5_000
        var moving = rig.deviceCall("get_caa_info")
        while (!moving.contains("\"state\":\"moving\"") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            moving = rig.deviceCall("get_caa_info")
        }
        assertTrue(moving, moving.contains("\"state\":\"moving\""))
        assertTrue(move.isChecked)
        rig.runFor(10_000) { !move.isChecked }
        val info = rig.deviceCall("get_caa_info")
        assertTrue(info, info.contains("\"state\":\"idle\""))
        assertTrue(info, info.contains("\"current_angle\":90.0"))
        assertFalse(move.isChecked)
    }
}
