/*
 * Checks that AirActivity's focuser panel shows a focuser the device already had open, and that
 * its beep switch changes the device's focuser setting. The lambda passed to openAirActivity runs
 * the device calls first, so the panel opens with a focuser at a known position. The test then
 * opens the panel, waits for the device's reply to fill it in, and reads the setting back with
 * deviceCall.
 */
package com.ixvivio.asiair.activity

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.fragment.PreviewRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The focuser panel of AirActivity: it shows the focuser the device has open, and its beep switch reaches the device. */
@RunWith(RobolectricTestRunner::class)
class FocuserPanelTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun theFocuserPanelShowsTheDevicesFocuserAndItsBeepSwitchReachesIt() {
        val activity = rig.openAirActivity {
            // The focuser was opened in an earlier session and stands at 12345.
            rig.deviceCall("open_focuser", "[0]")
            rig.device.setFocuser(12345, 30000)
        }

        activity.findViewById<ImageButton>(R.id.focus_setting_checkbox).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.focus_setting_layout).visibility)
        val position = activity.findViewById<TextView>(R.id.focus_current_pos_val)
        val beep = activity.findViewById<CompoundButton>(R.id.focus_beep_switch)
        // The panel fills in asynchronously after the click, so the test waits for both the
        // position text and the enabled switch. Without this wait, the asserts would read the
        // panel before the device's reply arrives.
        rig.runFor(5_000) { position.text.toString() == "12345" && beep.isEnabled }
        assertEquals("Simulated Focuser", activity.findViewById<TextView>(R.id.focus_device_picker).text.toString())
        assertEquals("12345", position.text.toString())
        assertEquals("60000", activity.findViewById<TextView>(R.id.tv_focus_max_steps).text.toString())
        assertTrue(beep.isEnabled)

        beep.performClick()
        // The click's effect is checked on the device side by polling get_focuser_setting for the
        // JSON fragment. The command goes out asynchronously, so one read straight after the click
        // could miss it.
        rig.runFor(5_000) { rig.deviceCall("get_focuser_setting").contains("\"beep\":true") }
        assertTrue(rig.deviceCall("get_focuser_setting").contains("\"beep\":true"))
        assertTrue(beep.isChecked)
    }
}
