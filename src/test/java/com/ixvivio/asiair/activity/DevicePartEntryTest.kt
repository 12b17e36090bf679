package com.ixvivio.asiair.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabenix.air.AirPartActivity
import com.drabenix.air.contrast
import com.ixvivio.asiair.R
import com.ixvivio.asiair.fragment.PreviewRig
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The device part's start, each test entered as the Air tab enters the device part: the deep link scheme://air/start opens
 * EnterAirSplashActivity in the :air process, which binds ASIService, links to the device stand-in and
 * starts the screen BaseActivity.getNextActivityToSkip picks from the device's state.
 */
@RunWith(RobolectricTestRunner::class)
class DevicePartEntryTest {

    private val rig = PreviewRig()
    private val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("scheme://air/start?language="))

    @After
    fun stop() {
        rig.device.stop()
        rig.stopService()
    }

    /**
     * The :air process started by the deep link: the splash binds ASIService (as the system does, the bound
     * service is this one), and the screen it starts next is returned.
     */
    private fun enter(link: Intent = deepLink, waitMillis: Long = 15_000): Intent {
        rig.inAirProcess()
        assertEquals(EnterAirSplashActivity::class.java.name, rig.app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        rig.bindService()
        Robolectric.buildActivity(EnterAirSplashActivity::class.java, link).setup()
        rig.runFor(20_000) { shadowOf(rig.app).peekNextStartedService() != null }
        assertEquals(ASIService::class.java.name, shadowOf(rig.app).nextStartedService.component!!.className)
        rig.createService()
        rig.runFor(waitMillis) { shadowOf(rig.app).peekNextStartedActivity() != null }
        val next = shadowOf(rig.app).nextStartedActivity!!
        // The link comes up for the main and the guide port, and the splash goes on for each: the same screen.
        rig.runFor(1_000)
        while (shadowOf(rig.app).peekNextStartedActivity()?.component == next.component) shadowOf(rig.app).nextStartedActivity
        return next
    }

    private fun nextStartedService(type: Class<*>, millis: Long): Intent? {
        var found: Intent? = null
        rig.runFor(millis) {
            found = generateSequence { shadowOf(rig.app).nextStartedService }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found
    }

    /** Picks the item of a picker's drop-down list, as a tap on it does; returns the row's text. */
    private fun pick(activity: Activity, pickerId: Int, title: String): TextView {
        val picker = activity.findViewById<TextView>(pickerId)
        rig.runFor(5_000) {
            picker.performClick()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recyclerView) != null
        }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 600)
        val position = (0 until list.adapter!!.itemCount).first { i ->
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_text)?.text == title
        }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.performClick()
        assertEquals(title, picker.text.toString())
        return row.findViewById(R.id.tv_text)
    }

    @Test
    fun theAirTabsEnterButtonOpensTheDevicePartFromAFreshInstall() {
        LoopbackCommunity.server
        // A fresh install: no star database and no sky map data yet (nothing left by a test before).
        File(ConsMap.PATH_SKYMAP_DATA).deleteRecursively()
        rig.app.getDatabasePath("star_db_5.1.5_240805.db").delete()

        val home = Robolectric.buildActivity(AirPartActivity::class.java).setup().get()
        rig.runFor(500)
        val enterButton = home.findViewById<View>(com.drabenix.astronet.R.id.tv_air_enter)
        assertTrue(enterButton.isShown)
        enterButton.performClick()
        rig.runFor(2_000)
        val link = generateSequence { shadowOf(rig.app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("scheme://air/start", link.data.toString().substringBefore('?'))

        rig.device.start()
        val next = enter(link)
        // The first start copied the star database and the sky map data out of the assets.
        assertTrue(rig.app.getDatabasePath("star_db_5.1.5_240805.db").length() > 0)
        assertEquals("202403120000", File(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE).readText().trim())
        assertTrue(File(ConsMap.PATH_SKYMAP_DATA, "data").isDirectory)
        // The stand-in's cameras are closed: the equipment page comes next.
        assertEquals(ConnectActivity::class.java.name, next.component!!.className)
        rig.runFor(14_000)
        assertTrue(ASIService.serviceConnectStateLiveData.value == true)
    }

    @Test
    fun withNoDeviceTheEntryGoesToTheConnectGuide() {
        val guide = rig.open(enter(waitMillis = 30_000), ConnectGuideStepActivity::class.java)
        // The Wi-Fi password in the guide is marked up in its text.
        assertTrue(guide.findViewById<TextView>(R.id.tv_pwd_1).text.contains(guide.getString(R.string.network_connect_guide_asiair_content_2_2)))
        guide.findViewById<View>(R.id.led_abnormal).performClick()
        rig.open(shadowOf(guide).nextStartedActivity, LedAbnormalActivity::class.java)
    }

    @Test
    fun aLockedDeviceRefusesAWrongPasswordAndTakesTheRightOne() {
        rig.device.setLocked("246810")
        rig.device.start()
        val pwd = rig.open(enter(), ConnectPwdActivity::class.java)
        rig.runFor(3_000) { ASIService.deviceLockPwd.lastPostValue == "246810" }
        val keys = listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9)
        fun type(code: String) = code.forEach { digit -> pwd.findViewById<View>(keys[digit - '0']).performClick() }
        type("123456")
        pwd.findViewById<View>(R.id.iv_submit).performClick()
        rig.runFor(2_000)
        assertNull(shadowOf(rig.app).peekNextStartedActivity())
        assertEquals("", PreferenceHelper.getLastUnlockAirSn())

        pwd.findViewById<View>(R.id.iv_del).performLongClick()
        type("246810")
        pwd.findViewById<View>(R.id.iv_submit).performClick()
        rig.runFor(5_000) { shadowOf(rig.app).peekNextStartedActivity() != null }
        assertEquals(ConnectActivity::class.java.name, shadowOf(rig.app).nextStartedActivity.component!!.className)
        assertEquals(ASIService.guid.lastPostValue, PreferenceHelper.getLastUnlockAirSn())
    }

    @Test
    fun anUnverifiedDeviceIsSentToVerificationWhichTheMakersLicenceKeeps() {
        rig.device.setVerified(false)
        rig.device.start()
        val verify = rig.open(enter(), VerifyActivity::class.java)
        rig.runFor(3_000) { ASIService.guid.lastPostValue?.isNotEmpty() == true }

        // Scanning the device's code opens the scanner.
        shadowOf(rig.app).grantPermissions(Manifest.permission.CAMERA)
        verify.findViewById<View>(R.id.verify_qr_btn).performClick()
        rig.runFor(2_000) { shadowOf(rig.app).peekNextStartedActivity() != null }
        rig.open(shadowOf(rig.app).nextStartedActivity, QRScanActivity::class.java)

        // The online check: the request for an activation code goes out through ThirdService.
        verify.findViewById<View>(R.id.verify_main_btn).performClick()
        val request = nextStartedService(ThirdService::class.java, 15_000)!!
        assertEquals("verify", request.getStringExtra("type"))
        // No network answers it: the device stays unverified and the screen stays.
        val third = Robolectric.buildService(ThirdService::class.java, request).create().startCommand(0, 1)
        rig.runFor(6_000)
        third.destroy()
        assertFalse(ASIService.isVerified.lastPostValue == true)
        assertNull(shadowOf(rig.app).peekNextStartedActivity())
        assertFalse(verify.isFinishing)
    }

    @Test
    fun oldFirmwareIsUpdatedOverTheFirmwarePorts() {
        rig.device.setFirmwareVersion(1100, 0)
        rig.device.start()
        val next = enter()
        assertEquals("update_firmware", next.getStringExtra("action_mode"))
        val update = rig.open(next, UpdateActivity::class.java)
        update.findViewById<View>(R.id.btn_update_firmware).performClick()
        rig.runFor(20_000) { rig.device.firmwareVersion == 1181 && ASIService.serverVersionCode.lastPostValue == 1181 }
        // The stand-in took the app's firmware file and runs its version.
        assertEquals("firmware 1181", File(rig.deviceFiles, "firmware/air").readText().trim())
        assertEquals(1181, rig.device.firmwareVersion)
        rig.runFor(3_000) { update.findViewById<TextView>(R.id.btn_update_firmware).text == update.getString(R.string.next) }
        update.findViewById<View>(R.id.btn_update_firmware).performClick()
        assertEquals(ConnectActivity::class.java.name, shadowOf(rig.app).nextStartedActivity.component!!.className)

        // The rollback, as the device page opens it: back to the firmware before.
        rig.runFor(3_000) { ASIService.serverRollBackVersionCode.lastPostValue == 1100 }
        val rollback = rig.open(Intent(rig.app, UpdateActivity::class.java).putExtra("action_mode", "rollback_firmware"), UpdateActivity::class.java)
        rollback.findViewById<View>(R.id.btn_update_firmware).performClick()
        rig.runFor(20_000) { ASIService.serverVersionCode.lastPostValue == 1100 }
        assertEquals(1100, rig.device.firmwareVersion)
        rig.runFor(3_000) { rollback.findViewById<TextView>(R.id.btn_update_firmware).text == rollback.getString(R.string.next) }
        assertEquals(rollback.getString(R.string.next), rollback.findViewById<TextView>(R.id.btn_update_firmware).text)
    }

    @Test
    fun theMainCameraTheGuideCameraAndTheMountAreOpenedAndTheAppGoesOn() {
        rig.device.start()
        val connect = rig.open(enter(), ConnectActivity::class.java)
        rig.runFor(5_000) { ASIService.mountDriveList.lastPostValue?.isNotEmpty() == true && ASIService.guideCameraAirLiveData.lastPostValue?.isNotEmpty() == true }
        rig.runFor(500)
        // A row of the list reads on the popup's ground in the dark theme of a fresh install.
        assertTrue(contrast(pick(connect, R.id.main_camera_picker, "Simulated Camera")) >= 4.5)
        pick(connect, R.id.guide_camera_picker, "Simulated Guide Camera")
        pick(connect, R.id.mount_picker, "Mount Simulator")
        rig.runFor(3_000) { connect.findViewById<TextView>(R.id.lat_tv).tag != null }
        // Picking the mount keeps the guide camera picked before it.
        rig.runFor(1_000)
        assertEquals("Simulated Guide Camera", connect.findViewById<TextView>(R.id.guide_camera_picker).text.toString())

        connect.findViewById<View>(R.id.enter_btn).performClick()
        rig.runFor(5_000) { shadowOf(rig.app).peekNextStartedActivity() != null }
        val air = shadowOf(rig.app).nextStartedActivity
        assertNotNull(air)
        assertEquals(AirActivity::class.java.name, air.component!!.className)
        rig.runFor(3_000) { rig.device.isMainCameraOpen && rig.device.isGuideCameraOpen && rig.device.isMountOpen }
        assertTrue(rig.device.isMainCameraOpen)
        assertTrue(rig.device.isGuideCameraOpen)
        assertTrue(rig.device.isMountOpen)
    }

    @Test
    fun aBluetoothMountOpensOnceConfirmedOnTheMount() {
        rig.device.setBleMount("ZWO AM5", 30)
        rig.device.start()
        val connect = rig.open(enter(), ConnectActivity::class.java)
        rig.runFor(5_000) { ASIService.mountDriveList.lastPostValue?.any { it.name == "ZWO AM5" } == true }
        rig.runFor(500)
        pick(connect, R.id.main_camera_picker, "Simulated Camera")
        pick(connect, R.id.mount_picker, "ZWO AM5")
        rig.runFor(3_000) { connect.findViewById<TextView>(R.id.lat_tv).tag != null }
        rig.runFor(1_000)

        connect.findViewById<View>(R.id.enter_btn).performClick()
        // The mount waits to be confirmed on it; the app says so and stays.
        rig.runFor(5_000) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_ble_title) != null }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ble_title)
        assertEquals(connect.getString(R.string.alert_mount_connect_ble_verify_title, "ZWO AM5"), title.text.toString())
        assertNull(shadowOf(rig.app).peekNextStartedActivity())

        rig.device.confirmBleMount()
        rig.runFor(5_000) { shadowOf(rig.app).peekNextStartedActivity() != null }
        assertEquals(AirActivity::class.java.name, shadowOf(rig.app).nextStartedActivity.component!!.className)
        assertTrue(rig.device.isMountOpen)
        assertTrue(rig.device.isMainCameraOpen)
    }

    @Test
    fun theFirstScanReplyListsTheDevice() {
        rig.device.start()
        enter()
        rig.runFor(5_000) { ASIService.airDeviceMap.lastPostValue?.isNotEmpty() == true }
        assertEquals(1, ASIService.airDeviceMap.lastPostValue?.size)
    }
}
