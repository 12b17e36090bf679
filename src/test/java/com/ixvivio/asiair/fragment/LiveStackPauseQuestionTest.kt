package com.ixvivio.asiair.fragment

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.DevicePart.runFor
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Live stacking's pause question, the two-button dialog of the device part (c_dialog_normal_layout_2btn), as the live stacking page
 * asks it on the device part's screen: its title and text show whole in the dialog's window, and its Pause button, tapped
 * where it shows, pauses the stacking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class LiveStackPauseQuestionTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    /**
     * True only when the view is shown, has height, and its visible rectangle on screen is its
     * full size; a 40 px title clipped to 30 px by the dialog's edge gives a visible height of 30
     * and fails.
     */
    private fun showsWhole(view: View): Boolean {
        val seen = Rect()
        return view.isShown && view.height > 0 && view.getGlobalVisibleRect(seen) && seen.height() == view.height && seen.width() == view.width
    }

    @Test
    fun thePauseQuestionReadsAndItsPauseButtonPauses() {
        val preview = PlanAndStackPages.openAirActivity(rig).get().previewFragment!!
        PlanAndStackPages.openPage(preview, MenuBean.PAGE_LIVE)
        val page = preview.childFragmentManager.findFragmentByTag("stack") as StackInPreviewFragment
        val start = page.requireView().findViewById<CheckBox>(R.id.start_check_box)
        rig.touch(start, MotionEvent.ACTION_UP)
        // Waits up to 30 seconds for the service to post at least one stacked frame, so the second
        // tap meets a stack and raises the question.
        runFor(30_000) { (ASIService.stackedFrame.lastPostValue ?: 0) >= 1 }

        // Frames are stacked: the shutter asks before it pauses.
        rig.touch(start, MotionEvent.ACTION_UP)
        // Gives the dialog time to show before the latest one is read.
        runFor(1_000)
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val text = dialog.findViewById<TextView>(R.id.tv_content)
        assertEquals(rig.app.getString(R.string.hint), title.text.toString())
        assertEquals(rig.app.getString(R.string.alert_live_pause_content), text.text.toString())
        assertTrue(showsWhole(title))
        assertTrue(showsWhole(text))

        val pause = dialog.findViewById<TextView>(R.id.dialog_positive_btn)
        assertEquals(rig.app.getString(R.string.common_pause), pause.text.toString())
        assertTrue(showsWhole(pause))
        // Centre of the button in window coordinates: a button at (300, 250) that is 120 by 40 is
        // touched at (360, 270).
        val at = IntArray(2).also { pause.getLocationInWindow(it) }
        val x = at[0] + pause.width / 2f
        val y = at[1] + pause.height / 2f
        val down = SystemClock.uptimeMillis()
        // Touching the dialog's window rather than calling performClick means the tap reaches the
        // button only if it is the view at that point.
        dialog.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        dialog.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        runFor(10_000) { !start.isChecked }
        assertFalse(start.isChecked)
        assertFalse(dialog.isShowing)
    }
}
