package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.contrarywind.view.WheelView
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.EnterAirSplashActivity
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.adapter.MenuListAdapter
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import stub.device.DeviceStub
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.nio.file.Files

/**
 * The preview page as the app opens it: the device part entered from its splash with the main camera and
 * the mount open on the device stand-in (on the app's ports), AirActivity showing PreviewFragment.
 * One rig a test class: the app keeps its state in singletons.
 */
class PreviewRig {

    val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    val deviceFiles: File = Files.createTempDirectory("device").toFile()
    var device = DeviceStub(deviceFiles)
        private set
    private val service = Robolectric.buildService(ASIService::class.java)
    private var serviceCreated = false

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

    fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** One JSON-RPC call on the device's main port, as another client of the device would send it. */
    fun deviceCall(method: String, params: String = "[]", port: Int = DeviceStub.MAIN_PORT): String =
        Socket(InetAddress.getLoopbackAddress(), port).use { socket ->
            socket.getOutputStream().write("{\"id\":1,\"method\":\"$method\",\"params\":$params}\r\n".toByteArray())
            val reader = socket.getInputStream().bufferedReader()
            generateSequence { reader.readLine() }.first { it.contains("\"id\":1") }
        }

    /** [before] sets the device up further once it runs, before the app connects. */
    fun openAirActivity(before: () -> Unit = {}): AirActivity {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        startDevice()
        // The main camera and the mount were opened in an earlier session.
        deviceCall("open_camera", "[\"sim/main/0\"]")
        deviceCall("set_connected", "[{\"mount\":true}]", DeviceStub.GUIDER_PORT)
        before()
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

    fun touch(view: View, action: Int) {
        val event = MotionEvent.obtain(0, 0, action, 0f, 0f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** The page menu of the preview page, as its menu button opens it, and the entry of the page with the given index. */
    fun openPage(preview: PreviewFragment, index: Int) {
        preview.previewInPreviewFragment!!.requireView().findViewById<View>(R.id.menu_check_box_preview).performClick()
        val menu = preview.requireView().findViewById<RecyclerView>(R.id.rv_page_menu)
        assertTrue(menu.isShown)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 1280, menu.measuredHeight)
        val position = (menu.adapter as MenuListAdapter).data.indexOfFirst { it.index == index }
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val tag = listOf("preview", "focus", "autosave", "pa", "stack", "rtmp", "plan")[index]
        runFor(3_000) { preview.pageMode == tag }
        assertEquals(tag, preview.pageMode)
    }

    /** RA [hours]h 0m 0s and Dec [north]/south [degrees] 0' 0", turned on the target wheels and confirmed. */
    fun chooseTarget(preview: PreviewFragment, hours: Int, north: Boolean, degrees: Int) {
        preview.requireView().findViewById<View>(R.id.telescope_target_ra_val).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<WheelView>(R.id.options1).currentItem = hours
            findViewById<WheelView>(R.id.options2).currentItem = 0
            findViewById<WheelView>(R.id.options3).currentItem = 0
            findViewById<View>(R.id.btnSubmit).performClick()
        }
        preview.requireView().findViewById<View>(R.id.telescope_target_dec_val).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<WheelView>(R.id.options1).currentItem = if (north) 1 else 0
            findViewById<WheelView>(R.id.options2).currentItem = degrees
            findViewById<WheelView>(R.id.options3).currentItem = 0
            findViewById<WheelView>(R.id.options4).currentItem = 0
            findViewById<View>(R.id.btnSubmit).performClick()
        }
        runFor(200)
    }

    /** Where the stand-in's mount points: [RA hours, Dec degrees]. */
    fun mountRaDec(): DoubleArray =
        Regex("\"result\":\\[([-0-9.eE]+),([-0-9.eE]+)\\]").find(deviceCall("scope_get_ra_dec", port = DeviceStub.GUIDER_PORT))!!
            .groupValues.let { doubleArrayOf(it[1].toDouble(), it[2].toDouble()) }
}
