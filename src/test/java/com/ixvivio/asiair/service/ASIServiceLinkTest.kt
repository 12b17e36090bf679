package com.ixvivio.asiair.service

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.socket.callback.RequestCallBack
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowApplication
import stub.device.DeviceStub
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * J03: ASIService, created and bound as the device part does, links to the device stand-in at the address
 * the setting asiair.device.host names (this machine), and a manager's call comes back with the device's answer.
 */
@RunWith(RobolectricTestRunner::class)
class ASIServiceLinkTest {

    private lateinit var device: DeviceStub
    private lateinit var service: ServiceController<ASIService>

    @Before
    fun start() {
        // The service runs in the app's :air process, where AirComApplication sets up AirApplication.
        val app = ApplicationProvider.getApplicationContext<AirComApplication>()
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        device = DeviceStub(Files.createTempDirectory("device").toFile()).apply { start() }
        service = Robolectric.buildService(ASIService::class.java).create()
    }

    @After
    fun stop() {
        service.destroy()
        device.stop()
    }

    private fun <T> await(data: LiveData<T>, ready: (T) -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (data.value?.let(ready) != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return data.value?.let(ready) == true
    }

    @Test
    fun theServiceLinksToTheDeviceAndAManagerCallIsAnswered() {
        assertTrue(await(ASIService.serviceConnectStateLiveData) { it })
        val binder = service.get().onBind(Intent()) as ASIService.AirBinder
        val answers = LinkedBlockingQueue<String>()
        MainCameraManager.getInstance().getAppState(binder, object : RequestCallBack {
            override fun onRPC(cmd: String, json: String) { answers.put(json) }
            override fun onError(cmd: String, json: String) { answers.put("error $json") }
            override fun onClosed() {}
        })
        val answer = JSONObject(answers.poll(10, TimeUnit.SECONDS)!!)
        assertEquals("get_app_state", answer.getString("method"))
        assertEquals(0, answer.getInt("code"))
    }
}
