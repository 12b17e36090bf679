package com.ixvivio.asiair.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.contrarywind.view.WheelView
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.DevicePart
import com.ixvivio.asiair.activity.EnterAirSplashActivity
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.adapter.MenuListAdapter
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import stub.device.DeviceStub
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.nio.file.Files

/**
 * The device part as the app opens it, on the device stand-in (on the app's ports): the :air process, the deep link's
 * EnterAirSplashActivity binding ASIService, the service it starts created, AirActivity as the splash goes on to it
 * (by default the preview page, with the main camera and the mount open on the device).
 * One rig a test class: the app keeps its state in singletons. AirActivity is left alive at the end: its onDestroy
 * ends the whole app process (the app's exit-all).
 */
class PreviewRig {

    val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    val deviceFiles: File = Files.createTempDirectory("device").toFile()
    var device = DeviceStub(deviceFiles)
        private set
    private val service = Robolectric.buildService(ASIService::class.java)
    private var serviceCreated = false

    fun stop() {
        stopService()
        device.stop()
    }

    fun stopService() {
        if (serviceCreated) service.destroy()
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

    /** One JSON-RPC call on the device's guider port. */
    fun guiderCall(method: String, params: String = "[]"): String = deviceCall(method, params, DeviceStub.GUIDER_PORT)

    /** The :air process, as the deep link starts it. */
    fun inAirProcess() {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
    }

    /** ASIService bound as the system binds it: the bound service is this one. */
    fun bindService() {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
    }

    fun createService() {
        service.create()
        serviceCreated = true
    }

    /** The :air process with ASIService bound as the system binds it, linked to the stand-in. */
    fun connect() {
        inAirProcess()
        bindService()
        device.start()
        createService()
        runFor(15_000) { ASIService.serviceConnectStateLiveData.value == true }
        assertTrue(ASIService.serviceConnectStateLiveData.value == true)
    }

    /** The device started with the main camera open and [guider] (the camera or the mount) connected on its guider port. */
    fun startWithMainCamera(guider: String) {
        startDevice()
        deviceCall("open_camera", "[\"sim/main/0\"]")
        deviceCall("set_connected", "[{\"$guider\":true}]", DeviceStub.GUIDER_PORT)
    }

    /**
     * The deep link's EnterAirSplashActivity in the :air process once [earlierSession] has set the device up (before the
     * app connects), with the sky map data in place; it is returned once the service it starts is created. [wait] runs
     * the main looper meanwhile.
     */
    fun enterFromSplash(wait: (Long, () -> Boolean) -> Unit = this::runFor, earlierSession: () -> Unit): EnterAirSplashActivity {
        inAirProcess()
        earlierSession()
        File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).apply { parentFile!!.mkdirs() }.writeText(app.assets.open("SkyMap/data/ver.txt").bufferedReader().readText())
        bindService()
        val splash = Robolectric.buildActivity(EnterAirSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start"))).setup().get()
        wait(5_000) { shadowOf(app).peekNextStartedService() != null }
        shadowOf(app).nextStartedService
        createService()
        return splash
    }

    /** The device part entered from its splash (the device runs already) until ASIService is linked to the device. */
    fun enter() {
        enterFromSplash(DevicePart::runFor) {}
        DevicePart.runFor(15_000) { ASIService.serviceConnectStateLiveData.value == true }
        assertTrue(ASIService.serviceConnectStateLiveData.value == true)
    }

    /** AirActivity as the splash goes on to it, on [page] (AirActivity's which_page) where given. */
    fun openAir(page: Int? = null, wait: (Long, () -> Boolean) -> Unit = this::runFor, earlierSession: () -> Unit): ActivityController<AirActivity> {
        val next = DevicePart.nextAfterSplash(enterFromSplash(wait, earlierSession))
        assertEquals(AirActivity::class.java.name, next.component!!.className)
        if (page != null) assertEquals(page, next.getIntExtra("which_page", 0))
        return Robolectric.buildActivity(AirActivity::class.java, next).setup()
    }

    /** The preview page: the main camera and the mount were opened in an earlier session; [before] sets the device up further. */
    fun openAirActivity(before: () -> Unit = {}): AirActivity {
        val activity = openAir {
            startWithMainCamera("mount")
            before()
        }.get()
        runFor(3_000)
        return activity
    }

    /** The device part entered with only the guide camera open: the splash opens AirActivity on page 9; a tap on the preview's guide box. */
    fun openGuider(): Pair<AirActivity, GuiderFragment> {
        val activity = openAir(page = 9) {
            startDevice()
            // The guide camera and the mount were opened in an earlier session.
            guiderCall("set_connected", "[{\"camera\":true,\"mount\":true}]")
            // The mount points at a target low in the sky (RA in hours, Dec in degrees).
            guiderCall("scope_sync", "[5.59,-5.39]")
        }.get()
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

    fun <T : Activity> open(next: Intent, type: Class<T>): T {
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The next screen of [type] started, for a result by [activity] or by the app (others started on the way are passed over). */
    fun nextStarted(activity: Activity?, type: Class<*>, millis: Long = 5_000): Intent {
        var found: Intent? = null
        runFor(millis) {
            found = generateSequence { activity?.let { shadowOf(it).nextStartedActivityForResult?.intent } ?: shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found ?: throw AssertionError("${type.simpleName} not started")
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
        menu.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1280, 4000)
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
