package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.CombinedChart
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Guiding from the device part's entry: with only the guide camera (and the mount) open on the device, the splash
 * opens AirActivity on the guide page; a tap on the preview's guide box opens GuiderFragment, which loops,
 * guides (the graph fills with the stand-in's guide steps), sends a setting and stops.
 */
@RunWith(RobolectricTestRunner::class)
class GuidingTest {

    private val fixture = PreviewRig()

    @After
    fun stop() = fixture.stop()

    @Test
    fun guidingStartedFromTheGuidePageFillsTheGraphWithTheDevicesStepsAndStops() {
        val (activity, guider) = fixture.openGuider()
        val view = guider.requireView()
        val loop = view.findViewById<View>(R.id.guide_loop_img_btn)
        fixture.runFor(10_000) { loop.isEnabled }
        assertTrue(loop.isShown)
        loop.performClick()
        val state = view.findViewById<TextView>(R.id.guider_state)
        fixture.runFor(5_000) { state.text == activity.getString(R.string.guide_state_looping) }
        assertEquals(activity.getString(R.string.guide_state_looping), state.text)
        // The first frame of the guide image stream takes the place of the tip picture.
        val tip = view.findViewById<View>(R.id.iv_guide_tip)
        fixture.runFor(10_000) { tip.visibility == View.GONE }
        assertEquals(View.GONE, tip.visibility)

        // Guiding asks to switch the mount's tracking on first; the user lets it.
        view.findViewById<View>(R.id.guide_start_guide_img_btn).performClick()
        val askTitle = activity.getString(R.string.alert_guide_open_tracking_title)
        fun ask() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text == askTitle }
        fixture.runFor(5_000) { ask() != null }
        ask()!!.findViewById<View>(R.id.tv_confirm).performClick()
        val chart = view.findViewById<CombinedChart>(R.id.dynamic_chart)
        fixture.runFor(20_000) { (chart.data?.lineData?.dataSets?.firstOrNull()?.entryCount ?: 0) >= 3 }
        assertTrue(fixture.guiderCall("get_app_state").contains("Guiding"))
        assertEquals(activity.getString(R.string.guide_state_guiding), state.text)
        assertTrue(view.findViewById<View>(R.id.guider_graph_layout).isShown)
        val points = ASIService.guiderGraphLiveData.value!!.graphPointList
        assertTrue(chart.data.lineData.dataSets[0].entryCount >= 3)
        assertEquals(points.size.coerceAtMost(50), chart.data.lineData.dataSets[0].entryCount)

        // The Dec guide mode, read from the device as Auto, goes on to North.
        val decMode = view.findViewById<TextView>(R.id.btn_dec_mode)
        assertEquals(activity.getString(R.string.common_auto), decMode.text)
        decMode.performClick()
        fixture.runFor(5_000) { fixture.guiderCall("get_dec_guide_mode").contains("North") }
        assertTrue(fixture.guiderCall("get_dec_guide_mode").contains("North"))

        view.findViewById<View>(R.id.guide_stop_img_btn).performClick()
        fixture.runFor(5_000) { fixture.guiderCall("get_app_state").contains("Stopped") }
        assertTrue(fixture.guiderCall("get_app_state").contains("Stopped"))
        assertEquals(activity.getString(R.string.guide_state_stopped), state.text)
    }
}
