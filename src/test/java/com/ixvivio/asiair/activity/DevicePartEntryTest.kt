package com.ixvivio.asiair.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.drabenix.air.AirPartActivity
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.service.ThirdService
import com.ixvivio.newstartmap.utils.ConsMap
import com.norsarex.community.LoopbackCommunity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import stub.device.DeviceStub
import java.io.File
import java.nio.file.Files

/**
 * J03–J07, each entered as the Air tab enters the device part: the deep link scheme://air/start opens
 * EnterAirSplashActivity in the :air process, which binds ASIService, links to the device stand-in and
 * starts the screen BaseActivity.getNextActivityToSkip picks from the device's state.
 */
@RunWith(RobolectricTestRunner::class)
class DevicePartEntryTest {

    private val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    private val deviceFiles = Files.createTempDirectory("device").toFile()
    private val device = DeviceStub(deviceFiles)
    private val service = Robolectric.buildService(ASIService::class.java)
    private val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start?language="))

    @After
    fun stop() {
        device.stop()
        if (serviceCreated) service.destroy()
    }

    private var serviceCreated = false

    private fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * The :air process started by the deep link: the splash binds ASIService (as the system does, the bound
     * service is this one), and the screen it starts next is returned.
     */
    private fun enter(link: Intent = deepLink, waitMillis: Long = 15_000): Intent {
        ShadowApplication.setProcessName(app.packageName + ":air")
        app.airApp.onCreate(app)
        assertEquals(EnterAirSplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ASIService::class.java), service.get().onBind(Intent()))
        Robolectric.buildActivity(EnterAirSplashActivity::class.java, link).setup()
        runFor(20_000) { shadowOf(app).peekNextStartedService() != null }
        assertEquals(ASIService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        service.create()
        serviceCreated = true
        runFor(waitMillis) { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity!!
        // The link comes up for the main and the guide port, and the splash goes on for each: the same screen.
        runFor(1_000)
        while (shadowOf(app).peekNextStartedActivity()?.component == next.component) shadowOf(app).nextStartedActivity
        return next
    }

    private fun nextStartedService(type: Class<*>, millis: Long): Intent? {
        var found: Intent? = null
        runFor(millis) {
            found = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found
    }

    private fun <T : Activity> open(next: Intent, type: Class<T>): T {
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Picks the item of a picker's drop-down list, as a tap on it does. */
    private fun pick(activity: Activity, pickerId: Int, title: String) {
        val picker = activity.findViewById<TextView>(pickerId)
        runFor(5_000) {
            picker.performClick()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recyclerView) != null
        }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 600)
        val position = (0 until list.adapter!!.itemCount).first { i ->
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_text)?.text == title
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(title, picker.text.toString())
    }

    @Test
    fun j03TheAirTabsEnterButtonOpensTheDevicePartFromAFreshInstall() {
        LoopbackCommunity.server
        // A fresh install: no star database and no sky map data yet (nothing left by a test before).
        File(ConsMap.PATH_SKYMAP_DATA).deleteRecursively()
        app.getDatabasePath("star_db_5.1.5_240805.db").delete()

        val home = Robolectric.buildActivity(AirPartActivity::class.java).setup().get()
        runFor(500)
        val enterButton = home.findViewById<View>(com.drabenix.astronet.R.id.tv_air_enter)
        assertTrue(enterButton.isShown)
        enterButton.performClick()
        runFor(2_000)
        val link = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("scheme://air/start", link.data.toString().substringBefore('?'))

        device.start()
        val next = enter(link)
        // The first start copied the star database and the sky map data out of the assets.
        assertTrue(app.getDatabasePath("star_db_5.1.5_240805.db").length() > 0)
        assertEquals("202403120000", File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).readText().trim())
        assertTrue(File(ConsMap.PATH_SKYMAP_DATA, "data").isDirectory)
        // The stand-in's cameras are closed: the equipment page comes next.
        assertEquals(ConnectActivity::class.java.name, next.component!!.className)
        runFor(14_000)
        assertTrue(ASIService.serviceConnectStateLiveData.value == true)
    }

    @Test
    fun j03WithNoDeviceTheEntryGoesToTheConnectGuide() {
        val guide = open(enter(waitMillis = 30_000), ConnectGuideStepActivity::class.java)
        // The Wi-Fi password in the guide is marked up in its text.
        assertTrue(guide.findViewById<TextView>(R.id.tv_pwd_1).text.contains(guide.getString(R.string.network_connect_guide_asiair_content_2_2)))
        guide.findViewById<View>(R.id.led_abnormal).performClick()
        open(shadowOf(guide).nextStartedActivity, LedAbnormalActivity::class.java)
    }

    @Test
    fun j04ALockedDeviceRefusesAWrongPasswordAndTakesTheRightOne() {
        device.setLocked("246810")
        device.start()
        val pwd = open(enter(), ConnectPwdActivity::class.java)
        runFor(3_000) { ASIService.deviceLockPwd.lastPostValue == "246810" }
        val keys = listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9)
        fun type(code: String) = code.forEach { digit -> pwd.findViewById<View>(keys[digit - '0']).performClick() }
        type("123456")
        pwd.findViewById<View>(R.id.iv_submit).performClick()
        runFor(2_000)
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals("", PreferenceHelper.getLastUnlockAirSn())

        pwd.findViewById<View>(R.id.iv_del).performLongClick()
        type("246810")
        pwd.findViewById<View>(R.id.iv_submit).performClick()
        runFor(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ConnectActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(ASIService.guid.lastPostValue, PreferenceHelper.getLastUnlockAirSn())
    }

    @Test
    fun j05AnUnverifiedDeviceIsSentToVerificationWhichTheMakersLicenceKeeps() {
        device.setVerified(false)
        device.start()
        val verify = open(enter(), VerifyActivity::class.java)
        runFor(3_000) { ASIService.guid.lastPostValue?.isNotEmpty() == true }

        // Scanning the device's code opens the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        verify.findViewById<View>(R.id.verify_qr_btn).performClick()
        runFor(2_000) { shadowOf(app).peekNextStartedActivity() != null }
        open(shadowOf(app).nextStartedActivity, QRScanActivity::class.java)

        // The online check: the request for an activation code goes out through ThirdService.
        verify.findViewById<View>(R.id.verify_main_btn).performClick()
        val request = nextStartedService(ThirdService::class.java, 15_000)!!
        assertEquals("verify", request.getStringExtra("type"))
        // No network answers it: the device stays unverified and the screen stays.
        val third = Robolectric.buildService(ThirdService::class.java, request).create().startCommand(0, 1)
        runFor(6_000)
        third.destroy()
        assertFalse(ASIService.isVerified.lastPostValue == true)
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(verify.isFinishing)
    }

    @Test
    fun j06OldFirmwareIsUpdatedOverTheFirmwarePorts() {
        device.setFirmwareVersion(1100, 0)
        device.start()
        val next = enter()
        assertEquals("update_firmware", next.getStringExtra("action_mode"))
        val update = open(next, UpdateActivity::class.java)
        update.findViewById<View>(R.id.btn_update_firmware).performClick()
        runFor(20_000) { device.firmwareVersion == 1181 && ASIService.serverVersionCode.lastPostValue == 1181 }
        // The stand-in took the app's firmware file and runs its version.
        assertEquals("firmware 1181", File(deviceFiles, "firmware/air").readText().trim())
        assertEquals(1181, device.firmwareVersion)
        runFor(3_000) { update.findViewById<TextView>(R.id.btn_update_firmware).text == update.getString(R.string.next) }
        update.findViewById<View>(R.id.btn_update_firmware).performClick()
        assertEquals(ConnectActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The rollback, as the device page opens it: back to the firmware before.
        runFor(3_000) { ASIService.serverRollBackVersionCode.lastPostValue == 1100 }
        val rollback = open(Intent(app, UpdateActivity::class.java).putExtra("action_mode", "rollback_firmware"), UpdateActivity::class.java)
        rollback.findViewById<View>(R.id.btn_update_firmware).performClick()
        runFor(20_000) { ASIService.serverVersionCode.lastPostValue == 1100 }
        assertEquals(1100, device.firmwareVersion)
        runFor(3_000) { rollback.findViewById<TextView>(R.id.btn_update_firmware).text == rollback.getString(R.string.next) }
        assertEquals(rollback.getString(R.string.next), rollback.findViewById<TextView>(R.id.btn_update_firmware).text)
    }

    @Test
    fun j07TheMainCameraTheGuideCameraAndTheMountAreOpenedAndTheAppGoesOn() {
        device.start()
        val connect = open(enter(), ConnectActivity::class.java)
        runFor(5_000) { ASIService.mountDriveList.lastPostValue?.isNotEmpty() == true && ASIService.guideCameraAirLiveData.lastPostValue?.isNotEmpty() == true }
        runFor(500)
        pick(connect, R.id.main_camera_picker, "Simulated Camera")
        pick(connect, R.id.guide_camera_picker, "Simulated Guide Camera")
        pick(connect, R.id.mount_picker, "Mount Simulator")
        runFor(3_000) { connect.findViewById<TextView>(R.id.lat_tv).tag != null }

        connect.findViewById<View>(R.id.enter_btn).performClick()
        runFor(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        val air = shadowOf(app).nextStartedActivity
        assertNotNull(air)
        assertEquals(AirActivity::class.java.name, air.component!!.className)
        runFor(3_000) { device.isMainCameraOpen && device.isGuideCameraOpen && device.isMountOpen }
        assertTrue(device.isMainCameraOpen)
        assertTrue(device.isGuideCameraOpen)
        assertTrue(device.isMountOpen)
    }

    @Test
    fun j07ABluetoothMountOpensOnceConfirmedOnTheMount() {
        device.setBleMount("ZWO AM5", 30)
        device.start()
        val connect = open(enter(), ConnectActivity::class.java)
        runFor(5_000) { ASIService.mountDriveList.lastPostValue?.any { it.name == "ZWO AM5" } == true }
        runFor(500)
        pick(connect, R.id.main_camera_picker, "Simulated Camera")
        pick(connect, R.id.mount_picker, "ZWO AM5")
        runFor(3_000) { connect.findViewById<TextView>(R.id.lat_tv).tag != null }
        runFor(1_000)

        connect.findViewById<View>(R.id.enter_btn).performClick()
        // The mount waits to be confirmed on it; the app says so and stays.
        runFor(5_000) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_ble_title) != null }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ble_title)
        assertEquals(connect.getString(R.string.alert_mount_connect_ble_verify_title, "ZWO AM5"), title.text.toString())
        assertNull(shadowOf(app).peekNextStartedActivity())

        device.confirmBleMount()
        runFor(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AirActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(device.isMountOpen)
        assertTrue(device.isMainCameraOpen)
    }
}
