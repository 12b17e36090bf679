package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.ixvivio.aircom.application.AirComApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.activity.DevicePart.runFor
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.device.DeviceStub
import java.nio.file.Files

/**
 * J16: from the preview page's menu, the live stacking page starts stacking on the device stand-in; each new
 * frame is added to the stack, the page counts them and shows the stacked image, and stopping asks first.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStackTest {

    private val app = ApplicationProvider.getApplicationContext<AirComApplication>()
    private val device = DeviceStub(Files.createTempDirectory("device").toFile())
    private val service = Robolectric.buildService(ASIService::class.java)

    @After
    fun stop() {
        service.destroy()
        device.stop()
    }

    @Test
    fun j16LiveStackingAddsEachFrameAndShowsTheStack() {
        val air = PlanAndStackPages.openAirActivity(app, device, service)
        val preview = air.get().previewFragment!!
        PlanAndStackPages.openPage(preview, MenuBean.PAGE_LIVE)
        val page = preview.childFragmentManager.findFragmentByTag("stack") as StackInPreviewFragment
        val start = page.requireView().findViewById<View>(R.id.start_check_box)
        assertTrue(start.isShown)

        PlanAndStackPages.lift(start)
        runFor(30_000) { (ASIService.stackedFrame.lastPostValue ?: 0) >= 3 && preview.imageIsReady() }
        assertTrue(ASIService.stackedFrame.lastPostValue!! >= 3)
        assertTrue(preview.imageIsReady())

        // Frames are stacked: stopping asks first.
        PlanAndStackPages.lift(start)
        runFor(1_000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_positive_btn).performClick()
        runFor(10_000) { !(start as CheckBox).isChecked && ASIService.stackedFrame.lastPostValue == device.stackedFrames }
        assertFalse((start as CheckBox).isChecked)
        assertEquals(device.stackedFrames, ASIService.stackedFrame.lastPostValue)
    }
}
