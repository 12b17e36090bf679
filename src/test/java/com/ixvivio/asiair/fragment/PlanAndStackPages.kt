package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.activity.DevicePart.runFor
import com.ixvivio.asiair.activity.DevicePart
import com.ixvivio.asiair.activity.EnterAirSplashActivity
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.adapter.MenuListAdapter
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast
import stub.device.DeviceStub
import java.io.File
import java.net.InetAddress
import java.net.Socket

/**
 * AirActivity as the device part opens it (the deep link's splash, ASIService on the device stand-in, whose
 * main camera and mount were opened in an earlier session), and the pages of PreviewFragment's page menu.
 */
object PlanAndStackPages {

    fun openAirActivity(app: AirComApplication, device: DeviceStub, service: ServiceController<ASIService>): ActivityController<AirActivity> {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        device.start()
        deviceCall("open_camera", "[\"sim/main/0\"]")
        deviceCall("set_connected", "[{\"mount\":true}]", DeviceStub.GUIDER_PORT)
        File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).apply { parentFile!!.mkdirs() }.writeText(app.assets.open("SkyMap/data/ver.txt").bufferedReader().readText())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
        val splash = Robolectric.buildActivity(EnterAirSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start"))).setup().get()
        runFor(5_000) { shadowOf(app).peekNextStartedService() != null }
        shadowOf(app).nextStartedService
        service.create()
        val next = DevicePart.nextAfterSplash(splash)
        assertEquals(AirActivity::class.java.name, next.component!!.className)
        val controller = Robolectric.buildActivity(AirActivity::class.java, next).setup()
        runFor(5_000) { ASIService.isMainCameraOpened.lastPostValue == true && ASIService.supportPlanMode.lastPostValue == true }
        return controller
    }

    /** Opens the page menu from the preview page and taps the page of the given index (MenuBean.PAGE_*). */
    fun openPage(preview: PreviewFragment, page: Int) {
        preview.showPageMenuPickerPop(0)
        runFor(1_000)
        val menu = preview.requireView().findViewById<RecyclerView>(R.id.rv_page_menu)
        val position = (menu.adapter as MenuListAdapter).data.indexOfFirst { it.index == page }
        menu.scrollToPosition(position)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1280, 800)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        runFor(3_000)
    }

    /** One JSON-RPC call on the device, as another client of the device would send it. */
    fun deviceCall(method: String, params: String = "[]", port: Int = DeviceStub.MAIN_PORT): String =
        Socket(InetAddress.getLoopbackAddress(), port).use { socket ->
            socket.getOutputStream().write("{\"id\":1,\"method\":\"$method\",\"params\":$params}\r\n".toByteArray())
            val reader = socket.getInputStream().bufferedReader()
            generateSequence { reader.readLine() }.first { it.contains("\"id\":1") }
        }

    /** The text of the latest toast, also when it shows a view of its own (ToastUtil's). */
    fun latestToastText(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(view).firstOrNull { it.isNotEmpty() }
    }

    /** A finger lifted from the view (the shutter buttons react to the lift). */
    fun lift(view: View) {
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** The next screen started of the given class (others started on the way are passed over). */
    fun nextStarted(app: AirComApplication, cls: Class<*>): Intent {
        var found: Intent? = null
        runFor(10_000) {
            while (found == null) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        return found ?: throw AssertionError("no " + cls.simpleName + " started")
    }
}
