package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.newstartmap.utils.ConsMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import stub.device.DeviceStub
import java.io.File
import java.nio.file.Files

/**
 * J03 from the device part's entry: the deep link scheme://air/start opens EnterAirSplashActivity, which binds
 * ASIService; the service links to the device stand-in, the splash goes on to the next device screen, and the
 * link holds past the heartbeat timeout.
 */
@RunWith(RobolectricTestRunner::class)
class DevicePartEntryTest {

    private val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    private val device = DeviceStub(Files.createTempDirectory("device").toFile())
    private val service = Robolectric.buildService(ASIService::class.java)

    @After
    fun stop() {
        service.destroy()
        device.stop()
    }

    private fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theDeepLinkOpensTheDevicePartWhichLinksToTheDeviceAndGoesOn() {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        device.start()
        // A launch after the first, with the sky map data of the first start's asset copy in place (that copy
        // can't run here: Robolectric lists "SkyMap" as "data/ver.txt", not as the folder "data").
        File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).apply { parentFile!!.mkdirs() }.writeText(app.assets.open("SkyMap/data/ver.txt").bufferedReader().readText())
        val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start"))
        assertEquals(EnterAirSplashActivity::class.java.name, app.packageManager.resolveActivity(deepLink, 0)!!.activityInfo.name)
        // What the system does for the :air process: the service the splash binds is this one.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
        Robolectric.buildActivity(EnterAirSplashActivity::class.java, deepLink).setup()
        runFor(5_000) { shadowOf(app).peekNextStartedService() != null }
        assertEquals(ASIService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        service.create()

        runFor(15_000) { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertNotNull(next)
        assertNotEquals(ConnectGuideStepActivity::class.java.name, next.component!!.className)
        runFor(14_000)
        assertTrue(ASIService.serviceConnectStateLiveData.value == true)
    }
}
