package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowApplication
import java.io.File
import java.time.Duration

/**
 * The device part as the app opens it (see DevicePartEntryTest): the :air process, the deep link's
 * EnterAirSplashActivity binding ASIService (which copies the star database), the service linked to
 * the device stand-in.
 */
object DevicePart {

    fun enter(app: AirComApplication, service: ServiceController<ASIService>) {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).apply { parentFile!!.mkdirs() }.writeText(app.assets.open("SkyMap/data/ver.txt").bufferedReader().readText())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
        Robolectric.buildActivity(EnterAirSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start"))).setup()
        runFor(5_000) { shadowOf(app).peekNextStartedService() != null }
        shadowOf(app).nextStartedService
        service.create()
        runFor(15_000) { ASIService.serviceConnectStateLiveData.value == true }
        assertTrue(ASIService.serviceConnectStateLiveData.value == true)
    }

    /**
     * The screen the splash goes on to once the device's cameras are known. The splash asks half a second after the
     * link; under the host's clock, which a device thread's SystemClock.sleep moves on at once, that half second can
     * pass before the camera's state arrives, and the splash then goes to ConnectActivity, as on a slow link. Then it
     * is asked again once the state is in.
     */
    fun nextAfterSplash(splash: EnterAirSplashActivity): Intent {
        runFor(15_000) { shadowOf(splash.application).peekNextStartedActivity() != null }
        val started = shadowOf(splash.application).nextStartedActivity
        if (started?.component?.className != ConnectActivity::class.java.name) return started
        runFor(5_000) { (ASIService.mainCameraAirLiveData.lastPostValue.orEmpty() + ASIService.guideCameraAirLiveData.lastPostValue.orEmpty()).any { it.isOpened } }
        return splash.getNextActivityToSkip()
    }

    /** Runs the main looper (its clock with it) until [until] holds or [millis] of real time pass. */
    fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Lays the list out and taps the first row whose [textId] view starts with [text]. */
    fun clickRow(list: RecyclerView, textId: Int, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { it.findViewById<TextView>(textId)?.text?.startsWith(text) == true }
            ?: throw AssertionError("no row \"$text\" in " + rows.map { it.findViewById<TextView>(textId)?.text })
        row.performClick()
    }

    fun rows(list: RecyclerView): Int = list.adapter?.itemCount ?: 0
}
