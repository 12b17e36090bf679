package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.EnterAirSplashActivity
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import stub.device.DeviceStub
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.nio.file.Files

/**
 * J09: the preview page, AirActivity's default page, entered from the device part's splash with the
 * main camera and the mount open on the device stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewPageTest {

    private val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    private val deviceFiles = Files.createTempDirectory("device").toFile()
    private var device = DeviceStub(deviceFiles)
    private val service = Robolectric.buildService(ASIService::class.java)
    private var serviceCreated = false

    @After
    fun stop() {
        if (serviceCreated) service.destroy()
        device.stop()
    }

    /** The device's ports are the app's fixed ones: waits while another test run on this machine holds them. */
    private fun startDevice() {
        val deadline = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                device.start()
                return
            } catch (e: Exception) {
                if (System.currentTimeMillis() > deadline) throw e
                runCatching { device.stop() }
                device = DeviceStub(deviceFiles)
                Thread.sleep(1_000)
            }
        }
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

    private fun openAirActivity(): AirActivity {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        startDevice()
        // The main camera and the mount were opened in an earlier session.
        deviceCall("open_camera", "[\"sim/main/0\"]")
        deviceCall("set_connected", "[{\"mount\":true}]", DeviceStub.GUIDER_PORT)
        File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).apply { parentFile!!.mkdirs() }.writeText(app.assets.open("SkyMap/data/ver.txt").bufferedReader().readText())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
        Robolectric.buildActivity(EnterAirSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start"))).setup()
        runFor(5_000) { shadowOf(app).peekNextStartedService() != null }
        shadowOf(app).nextStartedService
        service.create()
        serviceCreated = true
        runFor(15_000) { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AirActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(AirActivity::class.java, next).setup().get()
        runFor(3_000)
        return activity
    }

    @Test
    fun j09TheShutterButtonExposesAndShowsTheDevicesFrame() {
        val activity = openAirActivity()
        val preview = activity.previewFragment!!
        runFor(5_000) { ASIService.isMainCameraOpened.lastPostValue == true }
        val shutter = preview.previewInPreviewFragment!!.requireView().findViewById<View>(R.id.start_check_box)
        assertTrue(shutter.isShown)
        // The shutter reacts to the finger's lift.
        touch(shutter, MotionEvent.ACTION_UP)
        runFor(20_000) { preview.imageIsReady() }
        assertTrue(preview.imageIsReady())
    }

    private fun touch(view: View, action: Int) {
        val event = MotionEvent.obtain(0, 0, action, 0f, 0f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
