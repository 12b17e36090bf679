package com.ixvivio.asiair.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ixvivio.asiair.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Guiding's way in from the preview page, on the device part's screen: the mini guide box shows over the frame, says a tap
 * opens guiding, and a tap where it shows opens the guide page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class GuideBoxTest {

    private val rig = PreviewRig()

    @After
    fun stop() = rig.stop()

    @Test
    fun aTapOnTheMiniGuideBoxOpensTheGuidePage() {
        val activity = rig.openAirActivity()
        val preview = activity.previewFragment!!.requireView()
        val word = preview.findViewById<TextView>(R.id.tv_state_in_mini_box)
        rig.runFor(3_000) { word.isShown }
        assertTrue(word.isShown)
        assertEquals(activity.getString(R.string.guide_box_click_for), word.text.toString())

        val at = IntArray(2).also { word.getLocationInWindow(it) }
        val x = at[0] + word.width / 2f
        val y = at[1] + word.height / 2f
        // The middle of its word lies in the box.
        val box = preview.findViewById<View>(R.id.guider_view)
        val boxAt = IntArray(2).also { box.getLocationInWindow(it) }
        assertTrue(x > boxAt[0] && x < boxAt[0] + box.width && y > boxAt[1] && y < boxAt[1] + box.height)
        val screen = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        rig.runFor(5_000) { (activity.supportFragmentManager.findFragmentByTag(GuiderFragment.FRAG_TAG) as GuiderFragment?)?.isResumed == true }
        assertTrue((activity.supportFragmentManager.findFragmentByTag(GuiderFragment.FRAG_TAG) as GuiderFragment).isResumed)
    }
}
