package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.EnterAirSplashActivity
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import stub.device.DeviceStub
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.nio.file.Files

/**
 * AirActivity entered from the device part's splash with the main camera and the mount open on the
 * device stand-in (as in PreviewPageTest), and the preview page's page menu.
 */
class PreviewPages {

    val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    val deviceFiles = Files.createTempDirectory("device").toFile()
    var device = DeviceStub(deviceFiles)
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

    /** One JSON-RPC call on the device, as another client of the device would send it. */
    fun deviceCall(method: String, params: String = "[]", port: Int = DeviceStub.MAIN_PORT): String =
        Socket(InetAddress.getLoopbackAddress(), port).use { socket ->
            socket.getOutputStream().write("{\"id\":1,\"method\":\"$method\",\"params\":$params}\r\n".toByteArray())
            val reader = socket.getInputStream().bufferedReader()
            generateSequence { reader.readLine() }.first { it.contains("\"id\":1") }
        }

    fun openAirActivity(): AirActivity {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        startDevice()
        // The main camera and the mount were opened in an earlier session.
        deviceCall("open_camera", "[\"sim/main/0\"]")
        deviceCall("set_connected", "[{\"mount\":true}]", DeviceStub.GUIDER_PORT)
        File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).apply { parentFile!!.mkdirs() }.writeText(app.assets.open("SkyMap/data/ver.txt").bufferedReader().readText())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
        val splash = Robolectric.buildActivity(EnterAirSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start"))).setup()
        runFor(5_000) { shadowOf(app).peekNextStartedService() != null }
        shadowOf(app).nextStartedService
        service.create()
        serviceCreated = true
        runFor(15_000) { shadowOf(app).peekNextStartedActivity() != null }
        var next = shadowOf(app).nextStartedActivity
        if (next.component!!.className != AirActivity::class.java.name) {
            // The splash chose before the device had reported its open camera: it chooses again once it has.
            runFor(15_000) { ASIService.mainCameraAirLiveData.lastPostValue?.any { it.isOpened } == true }
            next = splash.get().getNextActivityToSkip()
        }
        assertEquals(AirActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(AirActivity::class.java, next).setup().get()
        runFor(3_000)
        runFor(10_000) { ASIService.isMainCameraOpened.lastPostValue == true }
        return activity
    }

    /** The preview page's menu button, then the page's entry in the page menu. */
    fun pickPage(preview: PreviewFragment, index: Int) {
        preview.previewInPreviewFragment!!.requireView().findViewById<View>(R.id.menu_check_box_preview).performClick()
        runFor(500)
        val menu = preview.requireView().findViewById<RecyclerView>(R.id.rv_page_menu)
        val position = (0 until menu.adapter!!.itemCount).first { pageAt(menu, it) == index }
        menu.scrollToPosition(position)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1280, 2000)
        val row = menu.layoutManager!!.findViewByPosition(position) ?: throw AssertionError("no row for page $index")
        row.performClick()
    }

    private fun pageAt(menu: RecyclerView, position: Int): Int =
        ((menu.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[position] as MenuBean).index

    fun touch(view: View) {
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
