package com.ixvivio.asiair.activity

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.air.contrast
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.fragment.PreviewRig
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.MacAddressUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import skin.support.SkinCompatManager

/**
 * From the device part's entry: with the main camera open on the device, the splash goes on to AirActivity,
 * whose side panels read the stand-in's values and send what the user sets.
 */
@RunWith(RobolectricTestRunner::class)
class AirSettingsTest {

    private val rig = PreviewRig()

    @After
    fun stop() {
        rig.device.stop()
        rig.stopService()
    }

    /** The view [id] of the showing dialog that holds it (the pick lists and confirm dialogs show in a Dialog). */
    private fun <T : View> inDialog(id: Int): T {
        var view: T? = null
        rig.runFor(5_000) {
            view = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findViewById<View>(id) != null }
                ?.window?.decorView?.findViewById(id)
            view != null
        }
        return view ?: throw AssertionError("no dialog shows view $id")
    }

    @Test
    fun theCameraAndWheelPanelsShowTheDeviceAndWhatIsSetReachesItAndARefusedDarkLibraryShowsTheError() {
        val activity = rig.openAir {
            // The cameras were opened in an earlier session.
            rig.startWithMainCamera("camera")
            // A filter wheel was opened in an earlier session.
            rig.device.addWheel("Simulated Filter Wheel", "L", "R", "G", "B")
            rig.deviceCall("open_wheel", "[0]")
        }.get()
        rig.runFor(3_000)
        assertFalse(activity.isFinishing)

        // The preview's main camera icon opens the main camera panel, which shows the camera's gain steps read
        // from the device (0 / 100 / 300).
        activity.findViewById<View>(R.id.top_main_camera_iv).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_camera_setting_layout).visibility)
        val high = activity.findViewById<RadioButton>(R.id.main_gain_segment_radio_high)
        rig.runFor(5_000) { ASIService.mainCameraGainSegment.value?.gainHigh == 300 }
        high.isPressed = true
        high.performClick()
        rig.runFor(5_000) { rig.deviceCall("get_control_value", "[\"Gain\"]").contains("\"value\":300") }
        assertTrue(rig.deviceCall("get_control_value", "[\"Gain\"]").contains("\"value\":300"))

        // Filter wheel panel: the device's wheel and slot; a slot picked there turns the wheel.
        activity.findViewById<ImageButton>(R.id.wheel_setting_checkbox).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.wheel_setting_layout).visibility)
        val wheelPicker = activity.findViewById<TextView>(R.id.wheel_picker)
        val slotPicker = activity.findViewById<TextView>(R.id.wheel_position_picker)
        rig.runFor(5_000) { wheelPicker.text.toString() == "Simulated Filter Wheel" && slotPicker.text.toString() == "L" }
        assertEquals("Simulated Filter Wheel", wheelPicker.text.toString())
        assertEquals("L", slotPicker.text.toString())
        slotPicker.performClick()
        DevicePart.clickRow(inDialog(R.id.recyclerView), R.id.tv_text, "B")
        rig.runFor(5_000) { rig.deviceCall("get_wheel_position").contains("\"result\":3") }
        assertTrue(rig.deviceCall("get_wheel_position").contains("\"result\":3"))
        assertEquals("B", slotPicker.text.toString())
        // The panel's words read on its ground in the dark theme (a fresh install's) and, the skin switched as the app does, in light.
        assertEquals("night", SkinCompatManager.getInstance().curSkinName)
        assertTrue(contrast(slotPicker) >= 4.5)
        SkinCompatManager.getInstance().restoreDefaultTheme()
        assertTrue(contrast(slotPicker) >= 4.5)

        // The guide camera panel: dark subtraction is refused while the device has no dark library.
        activity.findViewById<ImageButton>(R.id.guider_setting_checkbox).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.guider_setting_layout).visibility)
        rig.runFor(5_000) { ASIService.isGuideCameraOpened.value == true }
        activity.findViewById<View>(R.id.guider_dark_enable_switch).performClick()
        val expected = activity.getString(R.string.tip_guide_dark_no_file_available)
        var shown = false
        rig.runFor(5_000) { shown = DevicePart.latestToastText() == expected; shown }
        assertTrue(shown)
        assertFalse(activity.findViewById<CompoundButton>(R.id.guider_dark_enable_switch).isChecked)

        // The mount panel: a tap on its GOTO TARGET opens the target pick for the go-to.
        activity.findViewById<ImageButton>(R.id.mount_setting_checkbox).performClick()
        val goto = activity.getString(R.string.air_setting_btn_goto_target)
        fun gotoButton(v: View): View? = if (v is TextView && v.text.toString() == goto) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { gotoButton(g.getChildAt(it)) } }
        gotoButton(activity.findViewById(R.id.telescope_setting_layout))!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseObjectActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(Constants.ACTION_FOR_GOTO, pick.intent.getIntExtra("workMode", -1))
        assertEquals(Constants.REQUEST_CODE_OBJECT_CHOOSE, pick.requestCode)

        // The wired port on a manual IP, switched to automatic: the panel waits until the device reports DHCP on.
        rig.deviceCall("pi_set_station_state", "[{\"server\":true,\"ip\":\"${MacAddressUtils.getCurrentAirIp()}\"}]")
        rig.deviceCall("pi_set_eth0_state", "[{\"dhcp\":false}]")
        StationManager.getInstance().refreshStationState(activity.mBinder)
        StationManager.getInstance().getEth0State(activity.mBinder)
        rig.runFor(5_000) { ASIService.stationState.lastPostValue?.server == true && ASIService.currentEtheState.lastPostValue?.dhcp == false }
        activity.findViewById<RadioGroup>(R.id.rg_eth0_setting).check(R.id.radio_btn_eth0_manual)
        val automatic = activity.findViewById<RadioButton>(R.id.radio_btn_eth0_automatic)
        automatic.isPressed = true
        automatic.performClick()
        rig.runFor(2_500)
        assertTrue(activity.isLoadingEth0)
        rig.deviceCall("pi_set_eth0_state", "[{\"dhcp\":true}]")
        rig.runFor(5_000) { !activity.isLoadingEth0 }
        assertFalse(activity.isLoadingEth0)
    }
}
