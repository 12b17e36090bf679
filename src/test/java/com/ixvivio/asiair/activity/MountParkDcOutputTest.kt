package com.ixvivio.asiair.activity

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.databinding.ItemDc12vOuputNewBindBinding
import com.ixvivio.asiair.fragment.PreviewRig
import com.ixvivio.asiair.model.api.jsonbean.MountPorts
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.device.DeviceStub

/**
 * The mount panel's park and the DC outputs of the device's (Wi-Fi) panel, in AirActivity as the device part opens it:
 * a park confirmed in the mount panel parks the stand-in's mount, and a DC output switched in its row reaches the
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MountParkDcOutputTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    private fun trackState() = rig.deviceCall("scope_get_track_state", port = DeviceStub.GUIDER_PORT)

    @Test
    fun aParkInTheMountPanelParksTheMountAndASwitchedDcOutputReachesTheDevice() {
        val activity = rig.openAirActivity {
            // The mount tracks a target away from the pole.
            rig.deviceCall("scope_sync", "[5.0,20.0]", DeviceStub.GUIDER_PORT)
            rig.deviceCall("scope_set_track_state", "[true]", DeviceStub.GUIDER_PORT)
        }

        // Mount panel: its park button opens the park dialog, whose park button sends the park.
        activity.findViewById<View>(R.id.mount_setting_checkbox).performClick()
        val park = activity.findViewById<View>(R.id.telescope_park_toggle_btn)
        rig.runFor(5_000) { park.isShown }
        assertTrue(park.isShown)
        park.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialog_positive_btn).performClick()
        rig.runFor(15_000) { rig.mountRaDec()[1] >= 90.0 && !dialog.isShowing }
        assertEquals(90.0, rig.mountRaDec()[1], 1e-6)
        assertTrue(trackState().contains("\"result\":false"))
        // The dialog closes once the device reports the mount still.
        assertFalse(dialog.isShowing)

        // The device's panel: the DC outputs list the device's ports; the first (the mount's, off) is switched on.
        activity.findViewById<View>(R.id.wifi_setting_checkbox).performClick()
        val outputs = activity.findViewById<RecyclerView>(R.id.list_view_dc_output)
        val mount = activity.getString(R.string.common_mount)
        fun firstRow(): ItemDc12vOuputNewBindBinding? {
            outputs.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            outputs.layout(0, 0, 1280, outputs.measuredHeight)
            // The row's bindings as the next frame applies them.
            return outputs.findViewHolderForAdapterPosition(0)?.itemView
                ?.let { DataBindingUtil.getBinding<ItemDc12vOuputNewBindBinding>(it) }?.apply { executePendingBindings() }
        }
        rig.runFor(5_000) { outputs.isShown && firstRow()?.devicePicker?.text?.toString() == mount }
        assertTrue(outputs.isShown)
        val row = firstRow()!!
        assertEquals(mount, row.devicePicker.text.toString())
        assertTrue(row.switchDcOutput.isShown)
        assertFalse(row.switchDcOutput.isChecked)
        row.switchDcOutput.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.findViewById<TextView>(R.id.tv_title).text.contains(mount))
        confirm.findViewById<View>(R.id.dialog_positive_btn).performClick()
        val port0 = Regex("\\{[^}]*\\}")
        rig.runFor(5_000) { port0.find(rig.deviceCall("pi_output_get2"))!!.value.contains("\"state\":true") }
        assertTrue(port0.find(rig.deviceCall("pi_output_get2"))!!.value.contains("\"state\":true"))
        rig.runFor(2_000) { firstRow()!!.switchDcOutput.isChecked }
        assertTrue(firstRow()!!.switchDcOutput.isChecked)

        // Port data without ids (no mount chosen yet): a tap on the serial port picker opens nothing.
        val shown = ShadowDialog.getShownDialogs().size
        ASIService.mountPorts.postValue(MountPorts())
        activity.findViewById<View>(R.id.telescope_serial_port_picker).performClick()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }
}
