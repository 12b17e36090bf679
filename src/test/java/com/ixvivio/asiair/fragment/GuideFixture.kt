package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.DevicePart
import com.ixvivio.asiair.activity.EnterAirSplashActivity
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import stub.device.DeviceStub
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.nio.file.Files

/**
 * What the guiding tests share: the device part entered with only the guide camera (and the mount) open on the
 * device stand-in, so the splash opens AirActivity on the guide page, and a tap on the preview's guide box.
 * AirActivity is left alive at the end: its onDestroy ends the whole app process (the app's exit-all).
 */
class GuideFixture {

    val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    val device = DeviceStub(Files.createTempDirectory("device").toFile())
    private val service = Robolectric.buildService(ASIService::class.java)
    private var serviceCreated = false

    fun stop() {
        if (serviceCreated) service.destroy()
        device.stop()
    }

    fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** One JSON-RPC call on the device's guider port, as another client of the device would send it. */
    fun guiderCall(method: String, params: String = "[]"): String =
        Socket(InetAddress.getLoopbackAddress(), DeviceStub.GUIDER_PORT).use { socket ->
            socket.getOutputStream().write("{\"id\":1,\"method\":\"$method\",\"params\":$params}\r\n".toByteArray())
            val reader = socket.getInputStream().bufferedReader()
            generateSequence { reader.readLine() }.first { it.contains("\"id\":1") }
        }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The device part entered with only the guide camera open: the splash opens AirActivity on page 9. */
    fun openGuider(): Pair<AirActivity, GuiderFragment> {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        device.start()
        // The guide camera and the mount were opened in an earlier session.
        guiderCall("set_connected", "[{\"camera\":true,\"mount\":true}]")
        // The mount points at a target low in the sky (RA in hours, Dec in degrees).
        guiderCall("scope_sync", "[5.59,-5.39]")
        File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).apply { parentFile!!.mkdirs() }.writeText(app.assets.open("SkyMap/data/ver.txt").bufferedReader().readText())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
        val splash = Robolectric.buildActivity(EnterAirSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start"))).setup().get()
        runFor(5_000) { shadowOf(app).peekNextStartedService() != null }
        shadowOf(app).nextStartedService
        service.create()
        serviceCreated = true
        val next = DevicePart.nextAfterSplash(splash)
        assertEquals(AirActivity::class.java.name, next.component!!.className)
        assertEquals(9, next.getIntExtra("which_page", 0))
        val activity = Robolectric.buildActivity(AirActivity::class.java, next).setup().get()
        runFor(3_000)

        // A tap on the preview's guide box.
        val box = activity.findViewById<View>(R.id.guider_view)
        val down = SystemClock.uptimeMillis()
        box.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        runFor(5_000) { (activity.supportFragmentManager.findFragmentByTag(GuiderFragment.FRAG_TAG) as GuiderFragment?)?.isResumed == true }
        val guider = activity.supportFragmentManager.findFragmentByTag(GuiderFragment.FRAG_TAG) as GuiderFragment
        assertTrue(guider.isResumed)
        return activity to guider
    }
}
