/*
 * Drives SocketClient against a DeviceStub started for each test, with the client pointed at the
 * stub's main port. The setup connects and starts the client, and each test first waits for the
 * "connected" event before it sends any command. Every reply comes back through one
 * RequestCallBack into the answers queue. Errors get an "error " prefix and a closed link is
 * stored as "closed", so a test can tell onRPC from onError by the string alone. The blocking
 * queues let the test thread wait up to five seconds for each callback.
 */
package com.ixvivio.asiair.socket

import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.DeviceStub
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The device link: the device part's socket client against the device stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class DeviceLinkTest {

    private lateinit var device: DeviceStub
    private val client = SocketClient()
    private val events = LinkedBlockingQueue<String>()
    private val answers = LinkedBlockingQueue<String>()

    /**
     * Every reply path ends in answers, so each poll takes the next callback whatever its kind.
     */
    private val answer = object : RequestCallBack {
        override fun onRPC(cmd: String, json: String) { answers.put(json) }
        override fun onError(cmd: String, json: String) { answers.put("error $json") }
        override fun onClosed() { answers.put("closed") }
    }

    @Before
    fun connect() {
        // The device part runs in the app's :air process, where AirComApplication sets up AirApplication.
        val app = ApplicationProvider.getApplicationContext<AirComApplication>()
        app.airApp.onCreate(app)
        device = DeviceStub(0, 0, 0, 0, 0, 0, 0, 0, Files.createTempDirectory("device").toFile()).apply { start() }
        client.setTAG("main")
        // The port is read from the started stub, not taken from a constant.
        client.setAddress("127.0.0.1", device.mainPort)
        client.setMsgCallBack(object : ServerCallBack {
            override fun onConnection() { events.put("connected") }
            override fun onError(cmd: String, json: String) {}
            override fun onRPC(cmd: String, json: String) {}
            // Only the Event field of an event is queued, while onConnection queues "connected".
            // Both tests poll for that first.
            override fun onEvent(json: String) { events.put(JSONObject(json).optString("Event")) }
        })
        client.connect()
        client.start()
    }

    @After
    fun disconnect() {
        client.disconnect()
        device.stop()
    }

    @Test
    fun versionEventMarksTheLinkConnectedAndAnswersComeBack() {
        assertEquals("connected", events.poll(5, TimeUnit.SECONDS))
        // The Gain value is set and then read back: the second reply must carry 250 in
        // result.value and echo get_control_value as its method.
        client.sendCmd(answer, "set_control_value", "Gain", 250)
        assertEquals(0, JSONObject(answers.poll(5, TimeUnit.SECONDS)!!).getInt("code"))
        client.sendCmd(answer, "get_control_value", "Gain")
        val reply = JSONObject(answers.poll(5, TimeUnit.SECONDS)!!)
        assertEquals(250, reply.getJSONObject("result").getInt("value"))
        assertEquals("get_control_value", reply.getString("method"))
    }

    @Test
    fun aRefusedCommandReachesOnErrorNotOnRpc() {
        assertEquals("connected", events.poll(5, TimeUnit.SECONDS))
        // Before open_camera the stub refuses an exposure, and the refusal must arrive through
        // onError.
        client.sendCmd(answer, "start_exposure", "light")
        assertTrue(answers.poll(5, TimeUnit.SECONDS)!!.startsWith("error "))
        client.sendCmd(answer, "open_camera")
        client.sendCmd(answer, "set_control_value", "Exposure", 5_000_000)
        // Both answers are drained, so the next poll belongs to the exposure start.
        answers.poll(5, TimeUnit.SECONDS)
        answers.poll(5, TimeUnit.SECONDS)
        client.sendCmd(answer, "start_exposure", "light")
        assertEquals(0, JSONObject(answers.poll(5, TimeUnit.SECONDS)!!).getInt("code"))
        // Started again straight after a successful start, the same exposure must be refused and
        // reported through onError.
        client.sendCmd(answer, "start_exposure", "light")
        val refused = answers.poll(5, TimeUnit.SECONDS)!!
        assertTrue(refused.startsWith("error "))
    }
}
