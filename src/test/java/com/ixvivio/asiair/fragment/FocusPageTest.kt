package com.ixvivio.asiair.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The focus page, opened from the preview page's menu, with the focuser panel and auto focus on the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class FocusPageTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun theFocuserMovesAndAutoFocusEndsAtTheSharpestPosition() {
        val preview = rig.openAirActivity {
            rig.device.setFocuser(20000, 21730)
            rig.deviceCall("open_focuser", "[0]")
        }.previewFragment!!
        rig.runFor(10_000) { ASIService.focuserFineStep.lastPostValue != null && ASIService.focuserCurrentPos.lastPostValue == 20000 }
        rig.openPage(preview, 1)
        val focusPage = preview.childFragmentManager.fragments.filterIsInstance<FocusInPreviewFragment>().single()
        assertTrue(focusPage.requireView().findViewById<View>(R.id.start_check_box).isShown)

        // The focuser panel: a tap on "up" moves the focuser one step out.
        val focuserBtn = preview.requireView().findViewById<View>(R.id.focuser_btn)
        rig.runFor(5_000) { focuserBtn.isShown }
        focuserBtn.performClick()
        val up = preview.requireView().findViewById<View>(R.id.btn_fcp_up)
        assertTrue(up.isShown)
        rig.touch(up, MotionEvent.ACTION_DOWN)
        rig.touch(up, MotionEvent.ACTION_UP)
        rig.runFor(3_000) { rig.device.focuserPosition > 20000 }
        assertTrue("focuser at ${rig.device.focuserPosition}", rig.device.focuserPosition in 20001..20100)

        // The page follows the focuser: each tap on "down" moves it one step in from where it stands.
        val step = rig.device.focuserPosition - 20000
        val down = preview.requireView().findViewById<View>(R.id.btn_fcp_down)
        for (expected in listOf(20000, 20000 - step)) {
            rig.runFor(3_000) { ASIService.focuserCurrentPos.lastPostValue == rig.device.focuserPosition }
            rig.touch(down, MotionEvent.ACTION_DOWN)
            rig.touch(down, MotionEvent.ACTION_UP)
            rig.runFor(3_000) { rig.device.focuserPosition == expected }
            assertEquals(expected, rig.device.focuserPosition)
        }

        // Auto focus, from the panel's AF button, runs its steps on the device and ends where the stars are sharpest.
        preview.requireView().findViewById<View>(R.id.btn_fcp_af).performClick()
        val window = shadowOf(rig.app).latestPopupWindow
        assertTrue(window.isShowing)
        val state = window.contentView.findViewById<TextView>(R.id.tv_af_state)
        rig.touch(window.contentView.findViewById<View>(R.id.af_start_check_box), MotionEvent.ACTION_UP)
        rig.runFor(40_000) { state.text.contains("21730") }
        assertEquals(rig.app.getString(R.string.af_succeeded_eaf) + 21730, state.text.toString())
        assertEquals(21730, rig.device.focuserPosition)
        assertEquals(21730, ASIService.focuserCurrentPos.lastPostValue)

        // The device's state, read back with auto focus no longer working, closes the open window a second later.
        val autoFocus = { JSONObject(rig.deviceCall("get_app_state")).getJSONObject("result").getJSONObject("auto_focus") }
        rig.runFor(3_000) { !autoFocus().getBoolean("is_working") }
        preview.parseMainRPC("get_app_state", rig.deviceCall("get_app_state"))
        rig.runFor(3_000) { !window.contentView.isAttachedToWindow }
        assertFalse(window.contentView.isAttachedToWindow)
    }
}
