package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * From the preview page's menu, the live stacking page starts stacking on the device stand-in; each new
 * frame is added to the stack, the page counts them and shows the stacked image, and stopping asks first.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStackTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun liveStackingAddsEachFrameAndShowsTheStack() {
        val air = PlanAndStackPages.openAirActivity(rig)
        val preview = air.get().previewFragment!!
        PlanAndStackPages.openPage(preview, MenuBean.PAGE_LIVE)
        val page = preview.childFragmentManager.findFragmentByTag("stack") as StackInPreviewFragment
        val start = page.requireView().findViewById<View>(R.id.start_check_box)
        assertTrue(start.isShown)

        rig.touch(start, MotionEvent.ACTION_UP)
        runFor(30_000) { (ASIService.stackedFrame.lastPostValue ?: 0) >= 3 && preview.imageIsReady() }
        assertTrue(ASIService.stackedFrame.lastPostValue!! >= 3)
        assertTrue(preview.imageIsReady())

        // Frames are stacked: stopping asks first.
        rig.touch(start, MotionEvent.ACTION_UP)
        runFor(1_000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_positive_btn).performClick()
        runFor(10_000) { !(start as CheckBox).isChecked && ASIService.stackedFrame.lastPostValue == rig.device.stackedFrames }
        assertFalse((start as CheckBox).isChecked)
        assertEquals(rig.device.stackedFrames, ASIService.stackedFrame.lastPostValue)
    }
}
