package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.device.DeviceStub
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.nio.file.Files

/**
 * J08 from the device part's entry: with the main camera open on the device, the splash goes on to AirActivity,
 * whose side panels read the stand-in's values and send what the user sets.
 */
@RunWith(RobolectricTestRunner::class)
class AirSettingsTest {

    private val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    private val device = DeviceStub(Files.createTempDirectory("device").toFile())
    private val service = Robolectric.buildService(ASIService::class.java)

    @After
    fun stop() {
        device.stop()
        service.destroy()
    }

    private fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** One JSON-RPC call on the device's main port, as another client of the device would send it. */
    private fun deviceCall(method: String, params: String = "[]", port: Int = DeviceStub.MAIN_PORT): String =
        Socket(InetAddress.getLoopbackAddress(), port).use { socket ->
            socket.getOutputStream().write("{\"id\":1,\"method\":\"$method\",\"params\":$params}\r\n".toByteArray())
            val reader = socket.getInputStream().bufferedReader()
            generateSequence { reader.readLine() }.first { it.contains("\"id\":1") }
        }

    private fun openAirActivity(earlierSession: () -> Unit = {}): AirActivity {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        device.start()
        // The cameras were opened in an earlier session.
        deviceCall("open_camera", "[\"sim/main/0\"]")
        deviceCall("set_connected", "[{\"camera\":true}]", DeviceStub.GUIDER_PORT)
        earlierSession()
        File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).apply { parentFile!!.mkdirs() }.writeText(app.assets.open("SkyMap/data/ver.txt").bufferedReader().readText())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
        val splash = Robolectric.buildActivity(EnterAirSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start"))).setup().get()
        runFor(5_000) { shadowOf(app).peekNextStartedService() != null }
        shadowOf(app).nextStartedService
        service.create()
        val next = DevicePart.nextAfterSplash(splash)
        assertEquals(AirActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(AirActivity::class.java, next).setup().get()
        runFor(3_000)
        return activity
    }

    private fun latestToastText(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(view).firstOrNull { it.isNotEmpty() }
    }

    /** The view [id] of the showing dialog that holds it (the pick lists and confirm dialogs show in a Dialog). */
    private fun <T : View> inDialog(id: Int): T {
        var view: T? = null
        runFor(5_000) {
            view = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findViewById<View>(id) != null }
                ?.window?.decorView?.findViewById(id)
            view != null
        }
        return view ?: throw AssertionError("no dialog shows view $id")
    }

    @Test
    fun theCameraAndWheelPanelsShowTheDeviceAndWhatIsSetReachesItAndARefusedDarkLibraryShowsTheError() {
        val activity = openAirActivity {
            // A filter wheel was opened in an earlier session.
            device.addWheel("Simulated Filter Wheel", "L", "R", "G", "B")
            deviceCall("open_wheel", "[0]")
        }
        assertFalse(activity.isFinishing)

        // The main camera panel shows the camera's gain steps read from the device (0 / 100 / 300).
        activity.findViewById<ImageButton>(R.id.main_setting_checkbox).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_camera_setting_layout).visibility)
        val high = activity.findViewById<RadioButton>(R.id.main_gain_segment_radio_high)
        runFor(5_000) { ASIService.mainCameraGainSegment.value?.gainHigh == 300 }
        high.isPressed = true
        high.performClick()
        runFor(5_000) { deviceCall("get_control_value", "[\"Gain\"]").contains("\"value\":300") }
        assertTrue(deviceCall("get_control_value", "[\"Gain\"]").contains("\"value\":300"))

        // Filter wheel panel: the device's wheel and slot; a slot picked there turns the wheel.
        activity.findViewById<ImageButton>(R.id.wheel_setting_checkbox).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.wheel_setting_layout).visibility)
        val wheelPicker = activity.findViewById<TextView>(R.id.wheel_picker)
        val slotPicker = activity.findViewById<TextView>(R.id.wheel_position_picker)
        runFor(5_000) { wheelPicker.text.toString() == "Simulated Filter Wheel" && slotPicker.text.toString() == "L" }
        assertEquals("Simulated Filter Wheel", wheelPicker.text.toString())
        assertEquals("L", slotPicker.text.toString())
        slotPicker.performClick()
        DevicePart.clickRow(inDialog(R.id.recyclerView), R.id.tv_text, "B")
        runFor(5_000) { deviceCall("get_wheel_position").contains("\"result\":3") }
        assertTrue(deviceCall("get_wheel_position").contains("\"result\":3"))
        assertEquals("B", slotPicker.text.toString())

        // The guide camera panel: dark subtraction is refused while the device has no dark library.
        activity.findViewById<ImageButton>(R.id.guider_setting_checkbox).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.guider_setting_layout).visibility)
        runFor(5_000) { ASIService.isGuideCameraOpened.value == true }
        activity.findViewById<View>(R.id.guider_dark_enable_switch).performClick()
        val expected = activity.getString(R.string.tip_guide_dark_no_file_available)
        var shown = false
        runFor(5_000) { shown = latestToastText() == expected; shown }
        assertTrue(shown)
        assertFalse(activity.findViewById<CompoundButton>(R.id.guider_dark_enable_switch).isChecked)
    }
}
