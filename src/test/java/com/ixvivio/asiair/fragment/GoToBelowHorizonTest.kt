package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.TextView
import com.ixvivio.asiair.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A go-to to a target below the horizon is refused with its message, and the mount stays. */
@RunWith(RobolectricTestRunner::class)
class GoToBelowHorizonTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun aGoToBelowTheHorizonIsRefusedWithItsMessage() {
        val preview = rig.openAirActivity().previewFragment!!
        val before = rig.mountRaDec()
        // Dec -80 never rises at the app's northern location.
        rig.chooseTarget(preview, 6, false, 80)
        preview.requireView().findViewById<View>(R.id.btn_goto_target).performClick()
        rig.runFor(500)
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(content, content.startsWith(rig.app.getString(R.string.goto_rejected_object_underground)))
        rig.runFor(1_000)
        assertArrayEquals(before, rig.mountRaDec(), 0.0)
    }
}
