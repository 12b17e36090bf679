/*
 * Checks that UdpServer's scan, answered by a started DeviceStub, reaches a main-looper Handler as
 * a UdpAirPacket. The handler only moves each packet into a blocking queue, which the test then
 * polls. Under Robolectric the handler's messages run only when the test idles the main looper, so
 * the test idles it before every poll.
 */
package com.ixvivio.asiair.socket

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.device.DeviceStub
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The device scan: the UDP scan_air, pointed at this machine by the setting asiair.device.host (set for every test run in the pom), finds the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class UdpScanTest {

    private lateinit var device: DeviceStub
    private lateinit var server: UdpServer
    private val found = LinkedBlockingQueue<UdpServer.UdpAirPacket>()

    @Before
    fun scan() {
        val app = ApplicationProvider.getApplicationContext<AirComApplication>()
        app.airApp.onCreate(app)
        device = DeviceStub(0, 0, 0, 0, 0, 0, 0, 0, Files.createTempDirectory("device").toFile()).apply { start() }
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) { found.put(msg.obj as UdpServer.UdpAirPacket) }
        }
        // The server gets the stub's UDP port and reports what it finds through the handler.
        server = UdpServer(device.udpPort, handler).apply { start() }
    }

    @After
    fun stop() {
        server.stop()
        device.stop()
    }

    @Test
    fun theScanIsAnsweredByTheStandIn() {
        var packet: UdpServer.UdpAirPacket? = null
        // Up to 50 rounds of idling plus a 100 ms poll give the reply about five seconds. An empty
        // poll continues to the next round, and the first packet ends the loop.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            packet = found.poll(100, TimeUnit.MILLISECONDS) ?: continue
            break
        }
        // The answer must come from the loopback address and echo scan_air with code 0.
        assertEquals("127.0.0.1", packet!!.ip)
        val reply = JSONObject(packet.result)
        assertEquals("scan_air", reply.getString("method"))
        assertEquals(0, reply.getInt("code"))
    }
}
